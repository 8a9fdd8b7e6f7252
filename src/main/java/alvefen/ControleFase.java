package alvefen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javaPlay.GameEngine;
import javaPlay.GameStateController;
import javaPlay.Keyboard;
import javaPlay.Sprite;

/**
 * Gerenciador do principal estado do jogo. É nessa tela que a sequência será
 * ordenada.
 */
public class ControleFase implements GameStateController {

  /**
   * O teclado do ambiente que está sendo executado.
   */
  private Keyboard keyboard;
  /**
   * Tamanho da sequencia original e também da gerada.
   */
  private int TAM_SEQUENCIA;
  /**
   * A sequencia original de números, sem erros.
   */
  private Numero sequenciaOriginal[];
  /**
   * A sequencia de números que compõe o jogo e que sofrera trocas.
   */
  private Numero sequenciaGerada[];
  /**
   * Quantidade de mensagens que irão aparecerem na tela.
   */
  private int QUANT_MENSAGENS;
  /**
   * Mensagens que serão mostradas na tela.
   */
  private Mensagem mensagens[];
  /**
   * Atributo que indica se a sequencia deverá ser ordenada ou não.
   */
  private boolean ordenarSequencia;
  /**
   * Indica para o sistema se a tecla ENTER foi pressionado ou não.
   */
  private boolean enterPressionado;
  /**
   * Contabiliza o numero de trocas que ocorreram para a sequencia ser ordenada.
   */
  private int numeroTrocasOcorridas;

  /* Métodos herdados da interface GameStateController para serem implementados */
  

  @Override
  public void load() {
    // Cached here because step reads it each frame; load must run before step.
    keyboard = GameEngine.getInstance().getKeyboard();

    //instancia os arrays de mensagens e as mensagens, também conduz o seu posicionamento na tela
    QUANT_MENSAGENS = 7;
    mensagens = new Mensagem[QUANT_MENSAGENS];
    mensagens[0] = new Mensagem(150, 530,
            "Aperte ENTER para gerar uma nova sequência.", Color.WHITE);
    mensagens[1] = new Mensagem(150, 550,
            "A cada nova sequência gerada a mesma será ordenada.", Color.WHITE);
    mensagens[2] = new Mensagem(150, 480, "", Color.WHITE);
    mensagens[3] = new Mensagem(30, 160, "Original:", Color.WHITE);
    mensagens[4] = new Mensagem(30, 360, "Gerada:", Color.WHITE);
    mensagens[5] = new Mensagem(250, 60, "Trocando Números e Ordenando",
            Color.YELLOW);
    mensagens[6] = new Mensagem(150, 580, "Pressione ESC para Sair.",
            Color.WHITE);

    //define a dimensão da figura. Considera que todas as imagens da pasta 'imagens' possuem a mesma dimensão
    Dimension dimensaoSprite = new Dimension(80, 72);
    //define o tamanho das sequencias geradas e original
    TAM_SEQUENCIA = 14;
    //instancia e inicializa cada valor global da sequencia original
    sequenciaOriginal = new Numero[TAM_SEQUENCIA];
    int numeroDaFigura;
    for (int i = 0; i < TAM_SEQUENCIA; i++) {
      // Values 1 to 14 also name the files, so value 5 loads imagens/5.png.
      numeroDaFigura = i + 1;
      sequenciaOriginal[i] = new Numero(numeroDaFigura);
      sequenciaOriginal[i].setDimensao(dimensaoSprite);
      sequenciaOriginal[i].setSprite(new Sprite("imagens/" + numeroDaFigura + ".png", 1,
              dimensaoSprite.width, dimensaoSprite.height));
    }
    //a sequencia gerada inicia referenciando a sequencia original
    sequenciaGerada = sequenciaOriginal;
  }

  @Override
  public void unload() {
    keyboard = null;
    sequenciaOriginal = null;
    sequenciaGerada = null;
    mensagens = null;
  }

  @Override
  public void start() {
  }

  /**
   * Embaralha a sequencia original de números.
   */
  private void gerarNovaSequancia() {
    // Retries random draws from 0 to 99 until one lies between the current position and the last
    // index, then swaps them; each accepted index is equally likely.
    int contadorGerados = 0;
    while (contadorGerados < TAM_SEQUENCIA) {
      int valorGerado = (int) (Math.random() * 100);
      if (valorGerado > contadorGerados - 1 && valorGerado < TAM_SEQUENCIA) {
        Numero temp;
        temp = sequenciaOriginal[valorGerado];
        sequenciaOriginal[valorGerado] = sequenciaOriginal[contadorGerados];
        sequenciaOriginal[contadorGerados] = temp;
        contadorGerados++;
      }
    }
  }

  /**
   * Algoritmo de ordenação bolha.
   */
  private void bolha() {
    // Reset so the message counts only this sort.
    numeroTrocasOcorridas = 0;
    Numero aux;
    // Compares position i with every later one and swaps when the later is smaller, so after pass
    // i the smallest remaining value sits at i. For 3,1,2 this makes 2 swaps.
    for (int i = 0; i < TAM_SEQUENCIA; i++) {
      for (int j = i + 1; j < TAM_SEQUENCIA; j++) {
        if (sequenciaOriginal[i].getValor() > sequenciaOriginal[j].getValor()) {
          aux = sequenciaOriginal[i];
          sequenciaOriginal[i] = sequenciaOriginal[j];
          sequenciaOriginal[j] = aux;
          numeroTrocasOcorridas++;
        }
      }
    }
  }

  /**
   * Verifica se o usuario pressionou ENTER, gerando uma nova sequencia de números.
   *
   * @return true para nova sequencia gerada, false caso o contranrio.
   */
  private boolean temQueGerarNovaSequancia() {
    //10 é o código da tecla ENTER
    if (keyboard.keyDown(KeyEvent.VK_ENTER)) {
      // Fires on release: ENTER held over many frames yields one sequence. The flag must survive
      // between steps.
      enterPressionado = true;
    }
    if (enterPressionado && !keyboard.keyDown(KeyEvent.VK_ENTER)) {
      enterPressionado = false;
      return true;
    }
    return false;
  }

  @Override
  public void step(long elapsedTime) {
    //verifica se tem que gerar nova sequencia
    if (temQueGerarNovaSequancia()) {
      //gera uma nova sequencia
      gerarNovaSequancia();
      //copia a sequencia para a versão gerada
      sequenciaGerada = sequenciaOriginal.clone();
      //define true para que a sequencia possa ser ordenada
      ordenarSequencia = true;
    }
    //verifica se tem que ordenar a sequencia
    if (ordenarSequencia) {
      // Runs after the clone, which copies references but keeps the shuffled order, so only
      // sequenciaOriginal goes back to 1 to 14.
      bolha();
      //mostra quantidade de trocas necessárias
      mensagens[2].setMensagem("Foram necessárias " + numeroTrocasOcorridas
              + " trocas para obter a sequência original.");
      //define false para que a sequencia não seja ordenada mais.
      ordenarSequencia = false;
    }
    //verifica se ESC (código 27) foi pressionado para termino do jogo
    if (keyboard.keyDown(KeyEvent.VK_ESCAPE)) {
      //requisira o termino do jogo
      GameEngine.getInstance().requestShutdown();
    }
  }

  /**
   * Desenha a sequencia na tela.
   *
   * @param g O objeto para manipulação gráfica.
   * @param xInicial Posicao horizontal para iniciar o primeiro número.
   * @param yInicial Posicao vertical para iniciar o primeiro número.
   * @param sequencia Sequencia para ser desenhada.
   */
  public void drawSequencia(Graphics g, int xInicial, int yInicial, Numero sequencia[]) {
    int x = xInicial;
    int y = yInicial;

    for (int i = 0; i < TAM_SEQUENCIA; i++) {
      // Both arrays hold the same Numero objects, so each must be drawn right after its position
      // is set.
      sequencia[i].setPosicao(x, y);
      sequencia[i].draw(g);
      Dimension d = sequencia[i].getDimensao();
      // Seven per row: x steps 90 px, so from 120 the seventh starts at 660; rows step 77 px.
      x += d.width + 10;
      if ((i + 1) % 7 == 0) {
        y += d.height + 5;
        x = xInicial;
      }
    }
  }

  @Override
  public void draw(Graphics g) {
    //define a cor de fundo.
    g.setColor(Color.BLACK);
    //desenha a cor de fundo
    g.fillRect(0, 0, 800, 600);

    for (int i = 0; i < QUANT_MENSAGENS; i++) {
      mensagens[i].draw(g);
    }
    drawSequencia(g, 120, 50, sequenciaOriginal);
    drawSequencia(g, 120, 250, sequenciaGerada);
  }

  @Override
  public void stop() {
  }
}
