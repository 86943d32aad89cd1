package Ics;

import java.awt.Color;
import java.awt.Graphics;
import java.text.DecimalFormat;

import javax.swing.JPanel;

/**
 * Plot panel of the two profile frames. fv1 shows the dimensionless rate profile (flow against
 * normalized saturation) and fv2 the saturation profile (saturation against normalized distance).
 * The input methods keep copies of the run's arrays; the plot methods show the last copies.
 */
public class FlowView extends JPanel {
    /**
     * Both arrays start empty, so painting before any input draws nothing rather than failing.
     */
    private double[] x = new double[0];
    private double[] y = new double[0];
    // What paintComponent draws: x values, y values, then the axis names in plotNames.
    private volatile double[][] plotData;
    private volatile String[] plotNames;
    private DecimalFormat axisFormat = new DecimalFormat("0.###");

    public FlowView() {
        setBackground(Color.white);
    }

    // Flow profile: node 0 is paired with flow 0 and node i with block i-1, as in printOutput.
    public void inputdata2(double[] sat, double[] flow, int n) {
        x = new double[n];
        y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = sat[i];
            y[i] = (i == 0) ? 0 : flow[i - 1];
        }
    }

    public void plotFlowProfile() {
        plot("Normalized Saturation", "Dimensionless Rate (q*)");
    }

    // Saturation profile: one distance and one saturation for each of the n nodes that both arrays hold.
    public void inputdata(double[] dis, double[] sat, int n) {
        // n is cut to the shorter array. For example, 11 distances and one saturation plot a
        // single point.
        n = Math.min(n, Math.min(dis.length, sat.length));
        x = new double[n];
        y = new double[n];
        System.arraycopy(dis, 0, x, 0, n);
        System.arraycopy(sat, 0, y, 0, n);
    }

    public void plotSaturationProfile() {
        plot("Normalized Distance", "Saturation");
    }

    private void plot(String xName, String yName) {
        plotNames = new String[] {xName, yName};
        // x and y are replaced, never filled in place, by the input methods. A new pair published
        // in one volatile write keeps paint from seeing x of one input with y of another.
        plotData = new double[][] {x, y};
        revalidate();
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The field is read once so the checks and the drawing use the same pair.
        double[][] data = plotData;
        if (data == null || data[0].length == 0) {
            return;
        }
        double[] px = data[0];
        double[] py = data[1];
        double minX = px[0], maxX = px[0], minY = py[0], maxY = py[0];
        for (int i = 1; i < px.length; i++) {
            minX = Math.min(minX, px[i]);
            maxX = Math.max(maxX, px[i]);
            minY = Math.min(minY, py[i]);
            maxY = Math.max(maxY, py[i]);
        }
        // A flat range is widened by 1 to keep the scale divisors below from being zero. One point
        // at (0, 0.5) then draws at the lower left corner.
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }
        // The 55 px left margin holds the y labels, and the 40 px at the bottom holds the x labels
        // and axis name.
        int left = 55, right = getWidth() - 15, top = 30, bottom = getHeight() - 40;
        g.setColor(Color.black);
        g.drawLine(left, bottom, right, bottom);
        g.drawLine(left, bottom, left, top);
        g.drawString(axisFormat.format(minX), left, bottom + 14);
        String text = axisFormat.format(maxX);
        g.drawString(text, right - g.getFontMetrics().stringWidth(text), bottom + 14);
        g.drawString(axisFormat.format(minY), 5, bottom);
        g.drawString(axisFormat.format(maxY), 5, top + 10);
        String[] names = plotNames;
        g.drawString(names[0], (left + right - g.getFontMetrics().stringWidth(names[0])) / 2, bottom + 30);
        g.drawString(names[1], 5, 15);
        g.setColor(Color.blue);
        int lastX = 0, lastY = 0;
        for (int i = 0; i < px.length; i++) {
            // minX maps to left and maxX to right. y is flipped, so minY lands on bottom.
            int sx = left + (int) Math.round((px[i] - minX) / (maxX - minX) * (right - left));
            int sy = bottom - (int) Math.round((py[i] - minY) / (maxY - minY) * (bottom - top));
            if (i > 0) {
                g.drawLine(lastX, lastY, sx, sy);
            }
            // This is a 5x5 dot around each point, so a single point still shows.
            g.fillOval(sx - 2, sy - 2, 5, 5);
            lastX = sx;
            lastY = sy;
        }
    }
}
