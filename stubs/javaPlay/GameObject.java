// Stand-in for the javaPlay engine, which no registry serves: only what alvefen calls.
package javaPlay;

import java.awt.Graphics;

/**
 * Something placed on the screen at x, y.
 */
public abstract class GameObject {

  protected int x;
  protected int y;

  public abstract void step(long timeElapsed);

  public abstract void draw(Graphics g);
}
