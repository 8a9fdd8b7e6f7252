// Stand-in for the javaPlay engine, which no registry serves: only what alvefen calls.
package javaPlay;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/**
 * An image of frames laid side by side, each width by height; draw shows the first.
 */
public class Sprite {

  private final BufferedImage image;
  private final int width;
  private final int height;

  /**
   * @param file path of the image, relative to the folder the program starts in.
   */
  public Sprite(String file, int frames, int width, int height) {
    try {
      image = ImageIO.read(new File(file));
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read image " + file, e);
    }
    if (image == null) {
      throw new IllegalArgumentException("Not an image: " + file);
    }
    this.width = width;
    this.height = height;
  }

  public void draw(Graphics g, int x, int y) {
    g.drawImage(image, x, y, x + width, y + height, 0, 0, width, height, null);
  }
}
