// Stand-in for the javaPlay engine, which no registry serves: only what alvefen calls.
package javaPlay;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps which keys the window reports as held, by AWT key code.
 */
public class Keyboard implements KeyListener {

  private final Set<Integer> keysDown = ConcurrentHashMap.newKeySet();

  /**
   * @return true while the key with that code is held.
   */
  public boolean keyDown(int keyCode) {
    return keysDown.contains(keyCode);
  }

  @Override
  public void keyPressed(KeyEvent e) {
    keysDown.add(e.getKeyCode());
  }

  @Override
  public void keyReleased(KeyEvent e) {
    keysDown.remove(e.getKeyCode());
  }

  @Override
  public void keyTyped(KeyEvent e) {
  }
}
