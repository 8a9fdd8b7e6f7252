// Stand-in for the javaPlay engine, which no registry serves: only what alvefen calls.
package javaPlay;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps which keys the window reports as held, and which were pressed since last asked, by AWT key
 * code.
 */
public class Keyboard implements KeyListener {

  private final Set<Integer> keysDown = ConcurrentHashMap.newKeySet();
  private final Set<Integer> pressedSinceAsked = ConcurrentHashMap.newKeySet();

  /**
   * @return true while the key with that code is held, and at the first call after a press, so a
   *     press released between two frames is not lost.
   */
  public boolean keyDown(int keyCode) {
    return pressedSinceAsked.remove(keyCode) || keysDown.contains(keyCode);
  }

  @Override
  public void keyPressed(KeyEvent e) {
    keysDown.add(e.getKeyCode());
    pressedSinceAsked.add(e.getKeyCode());
  }

  @Override
  public void keyReleased(KeyEvent e) {
    keysDown.remove(e.getKeyCode());
  }

  @Override
  public void keyTyped(KeyEvent e) {
  }
}
