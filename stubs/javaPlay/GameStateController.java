// Stand-in for the javaPlay engine, which no registry serves: only what alvefen calls.
package javaPlay;

import java.awt.Graphics;

/**
 * A state of the game; the engine runs the starting one.
 */
public interface GameStateController {

  void load();

  void unload();

  void start();

  void step(long elapsedTime);

  void draw(Graphics g);

  void stop();
}
