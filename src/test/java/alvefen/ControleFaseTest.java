/*
 * Tests ControleFase through the shared GameEngine singleton. Each test sends synthetic AWT key
 * events to the engine's Keyboard, calls step with 16 ms, and reads or sets private fields by
 * reflection. Sequences are read as their int values and compared with 1 to 14. Because the engine
 * and keyboard persist across tests, each test registers a fresh state and releases its keys
 * afterwards.
 */
package alvefen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import javaPlay.GameEngine;
import javaPlay.Keyboard;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControleFaseTest {

  private static final int ENTER = KeyEvent.VK_ENTER;
  private static final int ESC = KeyEvent.VK_ESCAPE;
  private static final int SPACE = KeyEvent.VK_SPACE;
  private static final int[] EM_ORDEM = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

  /**
   * The singleton keeps its state map and Keyboard between tests, so anything left here leaks into
   * the next test.
   */
  private final GameEngine engine = GameEngine.getInstance();
  private final Keyboard keyboard = engine.getKeyboard();
  /**
   * Serves only as the required source component of the constructed key events.
   */
  private final Canvas janela = new Canvas();
  private ControleFase fase;

  @BeforeEach
  void registrarComoMain() {
    fase = new ControleFase();
    // Reusing the same id replaces the previous test's ControleFase in the engine's map.
    engine.addGameStateController(Constante.ID_TELA_CONTROLE, fase);
    engine.setStartingGameStateController(Constante.ID_TELA_CONTROLE);
  }

  @AfterEach
  void soltarTeclas() {
    // Releasing clears the held-key set, so a key pressed in one test does not read as held in the
    // next.
    for (int tecla : new int[] {ENTER, ESC, SPACE}) {
      soltar(tecla);
    }
  }

  @Test
  void startDrawsBackgroundAndBothSequencesInOrder() throws Exception {
    fase.load();
    fase.start();
    BufferedImage tela = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
    fase.draw(tela.getGraphics());

    // The mask drops the alpha byte, so only RGB is compared; this corner expects the black
    // background.
    assertEquals(0x000000, tela.getRGB(5, 5) & 0xFFFFFF);
    // Grey border of the first image of each sequence, transparent inside.
    assertEquals(0x808080, tela.getRGB(120, 50) & 0xFFFFFF);
    assertEquals(0x808080, tela.getRGB(120, 250) & 0xFFFFFF);
    assertEquals(0x000000, tela.getRGB(160, 280) & 0xFFFFFF);
    assertArrayEquals(EM_ORDEM, valores("sequenciaOriginal"));
    assertArrayEquals(EM_ORDEM, valores("sequenciaGerada"));
  }

  @Test
  void enterShufflesGeradaAndSortsOriginalBack() throws Exception {
    fase.load();
    // Enter acts on release, so it takes a press, a step, a release and another step.
    pressionar(ENTER);
    fase.step(16);
    soltar(ENTER);
    fase.step(16);

    assertArrayEquals(EM_ORDEM, valores("sequenciaOriginal"));
    int[] gerada = valores("sequenciaGerada");
    assertNotEquals(Arrays.toString(EM_ORDEM), Arrays.toString(gerada));
    // Sorting the copy proves the shuffle kept exactly the values 1 to 14.
    Arrays.sort(gerada);
    assertArrayEquals(EM_ORDEM, gerada);
    assertTrue(mensagem2().matches(
        "Foram necessárias \\d+ trocas para obter a sequência original\\."), mensagem2());
  }

  @Test
  void escEndsRun() {
    pressionar(ESC);
    // The run loop ends only on shutdown; the preemptive timeout fails the test instead of hanging
    // if ESC does not end it.
    assertTimeoutPreemptively(Duration.ofSeconds(20), engine::run);
  }

  @Test
  void enterFiresOnceOnReleaseAndOtherKeysDoNothing() throws Exception {
    fase.load();
    pressionar(SPACE);
    fase.step(16);
    soltar(SPACE);
    fase.step(16);
    pressionar(ENTER);
    fase.step(16);
    fase.step(16);
    fase.step(16);
    // Holding Enter across three steps must change nothing: no message and no shuffle.
    assertEquals("", mensagem2());
    assertArrayEquals(EM_ORDEM, valores("sequenciaGerada"));

    soltar(ENTER);
    fase.step(16);
    Object gerada = campo(fase, "sequenciaGerada");
    fase.step(16);
    // Identity is checked, so a second shuffle on the step after the release would fail here.
    assertSame(gerada, campo(fase, "sequenciaGerada"));
  }

  @Test
  void bolhaCountsSwapsAgainAtEachSort() throws Exception {
    fase.load();
    Numero[] original = (Numero[]) campo(fase, "sequenciaOriginal");
    // Rotates the first three to 3, 1, 2; a bubble pass swaps 3 with 1, then 3 with 2, giving 2
    // swaps.
    Numero um = original[0];
    original[0] = original[2];
    original[2] = original[1];
    original[1] = um;
    // Sets the flag directly instead of going through the keyboard.
    definir("ordenarSequencia", true);
    fase.step(16);
    assertEquals("Foram necessárias 2 trocas para obter a sequência original.", mensagem2());
    assertArrayEquals(EM_ORDEM, valores("sequenciaOriginal"));

    // The sequence is now sorted, so 0 swaps shows the count restarts at each sort.
    definir("ordenarSequencia", true);
    fase.step(16);
    assertEquals("Foram necessárias 0 trocas para obter a sequência original.", mensagem2());
  }

  private void pressionar(int tecla) {
    keyboard.keyPressed(evento(KeyEvent.KEY_PRESSED, tecla));
  }

  private void soltar(int tecla) {
    keyboard.keyReleased(evento(KeyEvent.KEY_RELEASED, tecla));
  }

  private KeyEvent evento(int tipo, int tecla) {
    // Modifiers 0 and an undefined char; Keyboard reads only the key code.
    return new KeyEvent(janela, tipo, System.currentTimeMillis(), 0, tecla,
        KeyEvent.CHAR_UNDEFINED);
  }

  private int[] valores(String sequencia) throws Exception {
    return Arrays.stream((Numero[]) campo(fase, sequencia)).mapToInt(Numero::getValor).toArray();
  }

  private String mensagem2() throws Exception {
    return (String) campo(((Mensagem[]) campo(fase, "mensagens"))[2], "mensagem");
  }

  private void definir(String nome, Object valor) throws Exception {
    Field campo = ControleFase.class.getDeclaredField(nome);
    campo.setAccessible(true);
    campo.set(fase, valor);
  }

  private static Object campo(Object dono, String nome) throws Exception {
    // getDeclaredField on the runtime class finds only fields declared in that exact class, not
    // inherited ones.
    Field campo = dono.getClass().getDeclaredField(nome);
    campo.setAccessible(true);
    return campo.get(dono);
  }
}
