package window;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;

/*
* class BarGraphArea
* Trace l'histogramme des canaux
* dans la fenêtre ScanWindow à partir du tableau de valeurs
*/
class BarGraphArea extends JPanel {

  static ResourceBundle res = ResourceBundle.getBundle("window.Res");

  // Fenêtre d'acquisition
  ScanWindow scanWindow= null;

  // constructeur
  public BarGraphArea(ScanWindow scanWindow) {
    this.scanWindow = scanWindow;
  }

  // traçage du graphe
  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    if (g == null) {
      MainFrame.writeInLog("Graphics g is null");
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(
          this,
          res.getString("INIT_g_null"),
          res.getString("DRAW"),
          JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
          null, options, options[0]
          );
      return;
    }

    // While the array is null the warning is written in the panel and nothing else is drawn.
    if (this.scanWindow.scanArray == null) {
      String msg = res.getString("The_array_of_scanning");
      g.drawString(msg, 5 * this.getWidth() / 100, 50 * this.getHeight() / 100);
      return;
    }

    // On récupère la taille de la zone de traçage
    // pour adapter l'échelle
    int height = this.getBounds().height;
    // Scale below: bars share 90% of the width, and barHeight is pixels per percent so a value of
    // 100 reaches 85% of the height. Example: width 500 and 20 channels give a bar width of 22;
    // height 400 gives barHeight 3. An empty array divides by zero, and a height under 100 makes
    // barHeight 0 so every bar is flat.
    int width = this.getBounds().width;

    //Initialisation fond
    g.setColor(this.scanWindow.background);
    g.fillRect(0, 0, width, height);

    // 1 - Dessin de l'axe hirizontal
    // 2 - Dessin de l'axe vertical
    // 3 - Texte du titre
    // 4 - Texte de la légende X
    // 5 - Texte de la légende Y
    // 6 - Indices des barres

    g.setColor(MainFrame.toColor(MainFrame.data.colorScanLines, null));
    // Largeur d'une barre
    int barWidth = 9 * width / this.scanWindow.scanArray.length / 10;
    // Facteur Hauteur
    int barHeight = 85 * height / 100 / 100;

    // 1
    g.drawLine( 5 * width / 100, 95 * height / 100, 95 * width / 100, 95 * height / 100);

    // 2
    g.drawLine( 5 * width / 100, 90 * height / 100 - 10 * 10 * barHeight, 5 * width / 100, 95 * height / 100);

    // 3
    String title = res.getString("Channel_scanning_for") + this.scanWindow.port.modem.getType() +
        res.getString("on_port")+this.scanWindow.port.name;
    char[] titleChar = title.toCharArray();
    // The title starts at 25% of the width and 6% of the height; it is neither centred nor
    // clipped.
    g.drawChars(titleChar, 0, titleChar.length, 25 * width / 100, 6 * height / 100);

    //Légende axe Y
    String legend = res.getString("busy_ratio_");
    char[] legendChar = legend.toCharArray();
    // Placed just above the top grid line, the one for value 100.
    g.drawChars(legendChar, 0, legendChar.length, 3*width / 100, 88 * height / 100 - 10 * 10 * barHeight);

    //Légende axe X
    legend = res.getString("channels");
    legendChar = legend.toCharArray();
    g.drawChars(legendChar, 0, legendChar.length, 96 * width / 100, 96 * height / 100);

    // Y labels 10 to 100 sit on the same rows as the ten grid lines drawn below, pos * barHeight
    // above the baseline.
    for (int i = 0; i < 10; i++) {
      int pos = 10 * (i + 1);
      legend = Integer.toString(pos);
      legendChar = legend.toCharArray();
      g.drawChars(legendChar, 0, legendChar.length, width / 200, 95 * height / 100 - pos * barHeight);
    }

    // Each channel number is centred under its bar: x = 5% of width + barWidth * (2i + 1) / 2.
    // With a bar width of 22, channel 3 lands 77 px right of the axis.
    for (int i = 0; i < this.scanWindow.scanArray.length; i++) {
      legend = Integer.toString(i);
      legendChar = legend.toCharArray();
      g.drawChars(legendChar, 0, legendChar.length, 5 * width / 100 + barWidth * (2 * i + 1) /  2, 99 * height / 100);
    }

    // 10 lignes horizontales
    for (int i = 0; i < 10; i++) {
      //Ligne horizontales
      g.drawLine( 5 * width / 100,
                  95 * height / 100 - 10 * (i + 1) * barHeight,
                  95 * width / 100,
                  95 * height / 100 - 10 * (i + 1) * barHeight);
    }

    // Tracé des barres
    Color color = null;
    // Bars sit side by side with no gap, all rising from the baseline at 95% of the height.
    int x = 0;
    // y est le bas de la barre
    int y = 95 * height / 100;
    // Tracé des histogrammes
    // Boucle d'affichage des histogrammes
    for (int i = 0; i < this.scanWindow.scanArray.length; i++) {
      // 1 histogramme maximum
      x = 5 * width / 100 + i * barWidth;
      // h est l'origine en Y
      int h = y - this.scanWindow.maxScanArray[i] * barHeight;
      // w = barWidth, h est la hauteur de l'histogramme
      // Tracé hauteur maximale atteinte
      try {
        // La couleur est définie dans MainFrame
        g.setColor(MainFrame.toColor(MainFrame.data.colorScanBarsMax, null));
      }
      catch (Exception e) {
        MainFrame.writeInLog("error setColor '" +
            e.getClass() + "' : " + e.getMessage());
      }

      // Remplissage de la barre
      try {
        // The maximum bar is painted first. The current bar painted over it covers its lower part,
        // so only the stretch above the current value keeps the max colour.
        g.fillRect(x, h, barWidth, this.scanWindow.maxScanArray[i] * barHeight);
        // La couleur est définie dans MainFrame
        g.setColor(MainFrame.toColor(MainFrame.data.colorScanLines, null));
        // Traçage des contours
        g.drawRect(x, h, barWidth, this.scanWindow.maxScanArray[i] * barHeight);

      }
      catch (Exception e) {
        MainFrame.writeInLog("error fillRect '" +
            e.getClass() + "' : " + e.getMessage());
      }

      // 1 histogramme actuel
      x = 5 * width / 100 + i * barWidth;
      // h est l'origine en Y
      h = y - this.scanWindow.scanArray[i] * barHeight;
      // w = barWidth, h est la hauteur de l'histogramme
      if (this.scanWindow.scanArray[i] > 30) {
        // La couleur est définie dans MainFrame
        color = MainFrame.toColor(MainFrame.data.colorScanBarsHigh, null);
      }
      else {
        // Values above 30 use the high colour, 30 and below the low one.
        color = MainFrame.toColor(MainFrame.data.colorScanBarsLow, null);
      }

      try {
        g.setColor(color);
      }
      catch (Exception e) {
        MainFrame.writeInLog("error setColor '" +
            e.getClass() + "' : " + e.getMessage());
      }

      // Remplissage de la barre
      try {
        // The height is value * barHeight, upward from the baseline. A zero value fills nothing
        // but still draws a flat outline.
        g.fillRect(x, h, barWidth, this.scanWindow.scanArray[i] * barHeight);
        // La couleur est définie dans MainFrame
        g.setColor(MainFrame.toColor(MainFrame.data.colorScanLines, null));
        // Traçage des contours
        g.drawRect(x, h, barWidth, this.scanWindow.scanArray[i] * barHeight);

       }
      catch (Exception e) {
        MainFrame.writeInLog("error fillRect '" +
            e.getClass() + "' : " + e.getMessage());
      }
    }
  }
}
