/*
 * Builds the program's one window: main queues the construction of IcsClass on the Swing event
 * thread, and show places its four internal frames in fixed rectangles on a desktop pane, makes
 * each visible and sizes the outer frame to fit them. show returns the frame so that the test
 * helper can open the same layout and dispose of it.
 */
package Ics;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * Starts the program: one main window whose desktop holds the four internal frames of IcsClass.
 */
public class IcsMain {
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                show(new IcsClass());
            }
        });
    }

    static JFrame show(IcsClass ics) {
        JDesktopPane desktop = new JDesktopPane();
        // Top row: the main input frame with the control options to its right; bottom row: the two
        // plot frames side by side.
        ics.jif.setBounds(new Rectangle(0, 0, 830, 440));
        ics.ControlOption.setBounds(new Rectangle(830, 0, 240, 220));
        ics.f1.setBounds(new Rectangle(0, 440, 400, 300));
        ics.f2.setBounds(new Rectangle(400, 440, 400, 300));
        JInternalFrame[] frames = {ics.jif, ics.ControlOption, ics.f1, ics.f2};
        for (int i = 0; i < frames.length; i++) {
            desktop.add(frames[i]);
            frames[i].setVisible(true);
        }
        JFrame frame = new JFrame("Ics");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(desktop);
        // 1075 x 745 holds the farthest frame edges (830 + 240 = 1070 across, 440 + 300 = 740
        // down) with a small margin.
        desktop.setPreferredSize(new Dimension(1075, 745));
        frame.pack();
        frame.setVisible(true);
        return frame;
    }
}
