package alvefen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javaPlay.GameObject;

/**
 * Define uma Mensagem composta por seus atributos. É utilizado para armazenar
 * as mensagens mostradas na janela, mas não possui lógica próprias.
 */
public class Mensagem extends GameObject {

  /**
   * Mensagem a ser apresentada.
   */
  private String mensagem;
  /**
   * O tipo de fonte.
   */
  private Font fonte;
  /**
   * A cor da mensagem.
   */
  private Color cor;

  /**
   * Construtor de mensagem já informando a mensagem e a cor que a mesma terá.
   * Nesse jogo o tipo de fonte será sempre o mesmo, diferenciando apenas o seu
   * enunciado e cor. Para efetuar alterações na fonte mudar faça chamadas até o
   * método 'setFonte( fonte )'.
   *
   * @param x Posição horizontal da mensagem na janela.
   * @param y Posição vertical da mensagem na janela.
   * @param mensagem A mensagem a ser mostrada na tela.
   * @param cor A cor da mensagem.
   */
  public Mensagem(int x, int y, String mensagem, Color cor) {
    // x and y come from GameObject; drawString treats y as the text baseline.
    this.x = x;
    this.y = y;
    this.cor = cor;
    //define a mensagem
    this.mensagem = mensagem;
    //define o tipo de fonte
    fonte = new Font("Arial", Font.BOLD, 18);
  }

  /**
   * Define a mensagem que será mostrada na tela.
   *
   * @param texto O novo texto da mensagem.
   */
  public void setMensagem(String texto) {
    // Read only by draw, so the new text shows on the next frame.
    mensagem = texto;
  }

  /**
   * Define o tipo de fonte.
   *
   * @param fonte a nova fonte a ser definda.
   */
  public void setFonte(Font fonte) {
    this.fonte = fonte;
  }

  /**
   * Messages are static; nothing changes per frame.
   */
  @Override
  public void step(long timeElapsed) {
  }

  /**
   * Color and font are set on every call because the same Graphics is shared with other drawings.
   */
  @Override
  public void draw(Graphics g) {
    //define a cor da fonte
    g.setColor(cor);
    //define o tipo de fonte a ser usada
    g.setFont(fonte);
    //desenha a mensagem na tela
    g.drawString(mensagem, x, y);
  }
}
