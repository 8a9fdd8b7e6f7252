// Stand-in for the javaPlay engine, which no registry serves: only what alvefen calls.
package javaPlay;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;

/**
 * The one engine: runs the starting game state in an 800x600 window, step then draw each frame.
 */
public class GameEngine {

  private static final GameEngine instance = new GameEngine();
  private static final long FRAME_MILLIS = 1000 / 60;

  private final Keyboard keyboard = new Keyboard();
  private final Map<Integer, GameStateController> states = new HashMap<>();
  private int startingId;
  private volatile boolean shutdownRequested;

  private GameEngine() {
  }

  public static GameEngine getInstance() {
    return instance;
  }

  public Keyboard getKeyboard() {
    return keyboard;
  }

  public void addGameStateController(int id, GameStateController controller) {
    states.put(id, controller);
  }

  public void setStartingGameStateController(int id) {
    startingId = id;
  }

  /**
   * Ends the loop of run() after the current frame.
   */
  public void requestShutdown() {
    shutdownRequested = true;
  }

  /**
   * Loads and starts the starting state, then steps and draws it until a shutdown is requested or
   * the window is closed; then stops and unloads it and closes the window.
   */
  public void run() {
    GameStateController state = states.get(startingId);
    state.load();
    state.start();

    JFrame frame = new JFrame();
    Canvas canvas = new Canvas();
    canvas.setPreferredSize(new Dimension(800, 600));
    canvas.addKeyListener(keyboard);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        requestShutdown();
      }
    });
    frame.add(canvas);
    frame.setResizable(false);
    frame.pack();
    frame.setVisible(true);
    canvas.requestFocus();
    canvas.createBufferStrategy(2);
    BufferStrategy buffer = canvas.getBufferStrategy();

    long last = System.currentTimeMillis();
    while (!shutdownRequested) {
      long now = System.currentTimeMillis();
      state.step(now - last);
      last = now;
      Graphics g = buffer.getDrawGraphics();
      state.draw(g);
      g.dispose();
      buffer.show();
      try {
        Thread.sleep(Math.max(1, FRAME_MILLIS - (System.currentTimeMillis() - now)));
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        break;
      }
    }
    state.stop();
    state.unload();
    frame.dispose();
  }
}
