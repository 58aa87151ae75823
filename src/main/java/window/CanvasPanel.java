package window;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Paints an image, e.g. the switch of the modem to program, on a coloured background.
 */
public class CanvasPanel extends JPanel {

    private Image img;

    public CanvasPanel(Image image) {
	super();
	img=image;
    }

    /**
     * @param color the background
     * @return always true
     */
    public boolean init(Color color) {
	setBackground(color);
	return true;
    }

    /**
     * The image is drawn at its own size from the top-left corner. It may still be loading
     * (Toolkit.createImage), so the panel is the observer and repaints when it has come.
     */
    public void paintComponent(Graphics g) {
	super.paintComponent(g);
	g.drawImage(img,0,0,this);
    }
}
