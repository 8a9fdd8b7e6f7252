package alvefen;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javaPlay.GameObject;
import javaPlay.Sprite;

/**
 * Define um objeto composto por seus atributos e lógica.
 */
public class Objeto extends GameObject {

  /**
   * Figura dinâmica que compõe o objeto.
   */
  protected Sprite sprite;
  /**
   * Quando um sprite sofre alteração de dimensão deve-se atualizar o valor
   * desse atributo.
   */
  protected Dimension dimensao;

  /**
   * Define um novo sprite para o objeto.
   *
   * @param sprite O novo sprite do objeto.
   */
  public void setSprite(Sprite sprite) {
    this.sprite = sprite;
  }

  /**
   * Retorna a dimensão, isto é , a largura e a altura, do objeto.
   *
   * @return A dimensão correspondente ao objeto.
   */
  public Dimension getDimensao() {
    // Not taken from the sprite; stays null until setDimensao, and drawSequencia needs it.
    return this.dimensao;
  }

  /**
   * Define uma nova dimensão para o objeto
   * @param dimens A nova dimensão.
   */
  public void setDimensao(Dimension dimens) {
    // Stores the reference: in load every Numero shares one Dimension, so changing it changes all.
    dimensao = dimens;
  }

  /**
   * Define uma nova locação para o objeto na tela, a partir de um Point 
   * contendo as coordenadas 'x' e 'y'.
   *
   * @param p A localização desejada.
   */
  public void setPosicao(Point p) {
    this.setPosicao(p.x, p.y);
  }

  /**
   * Define uma nova locação para o objeto na tela.
   *
   * @param x A coordenada horizontal.
   * @param y A coordenada vertical.
   */
  public void setPosicao(int x, int y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Retorna a posição do objeto na tela por meio de um Point.
   *
   * @return A posição de x e y.
   */
  public Point getPosicao() {
    // A new Point each call; changing it does not move the object.
    return new Point(x, y);
  }

  @Override
  public void step(long timeElapsed) {
  }

  @Override
  public void draw(Graphics g) {
    // Needs setSprite first, or this throws NullPointerException.
    sprite.draw(g, x, y);
  }


}
