/*
 * Drives the program end to end through its forms. Before each test, Forms opens the window and
 * fills the example input, and after each test it disposes of the window. Tests click buttons or
 * set fields by index and run the simulation where needed. They then check the closing dialog, the
 * output file named after RunNum, the plot panels, the field values or the selected options.
 * RulesTest also uses the static helpers assertFullOutput and plotted.
 */
package Ics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One test for each job of the program, through the forms as the start builds them. */
public class JobsTest {
    /**
     * A new one is made for each test, so every test starts with a new window and the same filled
     * fields.
     */
    private Forms forms;

    @Before
    public void start() throws Exception {
        forms = Forms.start();
        // With fields 1 to 43 filled from the example set, every run below starts from the same
        // working input.
        forms.fillExample();
    }

    @After
    public void close() throws Exception {
        forms.close();
    }

    @Test
    public void startShowsTheFourFramesWithAllTheirControls() {
        // The content pane is the desktop, because IcsMain.show sets it so.
        JDesktopPane desktop = (JDesktopPane) forms.frame.getContentPane();
        List<JInternalFrame> frames = Arrays.asList(desktop.getAllFrames());
        IcsClass ics = forms.ics;
        // containsAll rather than equals, so the check still holds if the desktop carries more
        // frames.
        assertTrue(frames.containsAll(Arrays.asList(ics.jif, ics.ControlOption, ics.f1, ics.f2)));
        assertEquals(JFrame.EXIT_ON_CLOSE, forms.frame.getDefaultCloseOperation());
        for (JInternalFrame f : frames) {
            assertTrue(f.isShowing());
            Container content = f.getContentPane();
            // A minimum usable content size; the bounds set in IcsMain.show are larger by the
            // title bar and borders.
            assertTrue(content.getWidth() >= 200 && content.getHeight() >= 150);
            for (Component c : content.getComponents()) {
                // Each direct child must end inside its content pane, so that no control is cut
                // off at the right or bottom; the message names the frame and the child's bounds.
                assertTrue(f.getTitle() + ": " + c.getBounds(), c.getX() + c.getWidth() <= content.getWidth()
                        && c.getY() + c.getHeight() <= content.getHeight());
            }
        }
    }

    // A full output file: the q*/Qbar table of every step with Qbar rising, END, Norm-X largest at node 0.
    static void assertFullOutput(String message) throws Exception {
        // Any other closing message, such as the missing-input one, fails here and the message is
        // shown.
        assertTrue(message, message.startsWith("End of Simulation Run."));
        // Forms.output builds the file name from the current IcsClass.RunNum, so this reads the
        // file of the run that just ended.
        List<String> lines = Files.readAllLines(Forms.output().toPath());
        assertTrue(lines.get(lines.size() - 1).contains("END"));
        // lastIndexOf picks the final table if this header appears more than once.
        int table = lines.lastIndexOf("t/t0\tqBarStar\tQbar");
        // With the header at index table and END as the last line, size - 2 - table counts the
        // rows in between: for example, 23 lines with the header at index 1 give 20 rows.
        assertEquals(20, lines.size() - 2 - table);
        // Rows run from table + 1 to the line before END; starting at table + 2 compares each
        // row's Qbar, the third column, with the row above, so Qbar must strictly rise.
        for (int i = table + 2; i < lines.size() - 1; i++) {
            double qbar = Double.parseDouble(lines.get(i).split("\t")[2]);
            assertTrue(qbar > Double.parseDouble(lines.get(i - 1).split("\t")[2]));
        }
        int header = lines.lastIndexOf("S/No\tNorm-S\tqBar\tGofS\tCofS\tFofS\tNorm-X");
        // Norm-X is the seventh column, index 6, and the line just after its header is node 0.
        double front = Double.parseDouble(lines.get(header + 1).split("\t")[6]);
        // Rows header + 2 to header + 11 are the next ten nodes, and each must lie below node 0's
        // value.
        for (int i = 2; i <= 11; i++) {
            assertTrue(front > Double.parseDouble(lines.get(header + i).split("\t")[6]));
        }
        // The row just above END is the last step, and for the example input its Qbar must be 1.6
        // within 0.1.
        assertEquals(1.6, Double.parseDouble(lines.get(lines.size() - 2).split("\t")[2]), 0.1);
    }

    @Test
    public void runWithNewtonRaphson() throws Exception {
        // N-Raphson is already selected when the forms start, so this run needs no click.
        assertTrue(forms.find(JRadioButton.class, "N-Raphson").isSelected());
        assertFullOutput(forms.run());
    }

    @Test
    public void runWithNewtonJacobi() throws Exception {
        // Switching to the other solver must still pass every check of a full output.
        forms.click("N-Jacobi");
        assertFullOutput(forms.run());
    }

    /**
     * Paints the panel off screen at 400 x 300 and reports whether any pixel is pure blue, the
     * colour FlowView uses for its points and lines; axes and labels are black on white and never
     * match.
     */
    static boolean plotted(FlowView view) throws Exception {
        final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            // The size matters because paintComponent takes its plot area from getWidth and
            // getHeight.
            view.setSize(400, 300);
            view.paint(image.getGraphics());
        });
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // The mask drops the alpha byte that getRGB includes.
                if ((image.getRGB(x, y) & 0xffffff) == 0x0000ff) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void interactivePlottingOnlyWithYes() throws Exception {
        // With No chosen, a run must leave both panels without any plotted data.
        forms.click("No");
        forms.run();
        assertFalse(plotted(forms.ics.fv1));
        assertFalse(plotted(forms.ics.fv2));
        // After Yes, the next run must place each panel in its own plot frame and draw data in
        // both.
        forms.click("Yes");
        forms.run();
        assertEquals(forms.ics.f1.getContentPane(), forms.ics.fv1.getParent());
        assertEquals(forms.ics.f2.getContentPane(), forms.ics.fv2.getParent());
        assertTrue(plotted(forms.ics.fv1));
        assertTrue(plotted(forms.ics.fv2));
    }

    @Test
    public void stopEndsALongRunAndANewRunCanStart() throws Exception {
        // 2400 in field 7 makes the run long: the checks below expect timeDivision to reach 10 and
        // then stop short of 2400.
        forms.field(7, "2400");
        forms.click("Run Simulation");
        // No dialog within half a second means the run neither failed at once nor ended at once.
        assertNull(Forms.dialog(500));
        // Waits up to 500 x 20 ms = 10 s for timeDivision to reach 10.
        for (int i = 0; i < 500 && IcsClass.timeDivision < 10; i++) {
            Thread.sleep(20);
        }
        // Run pressed again during the run leaves the running one as it is.
        forms.click("Run Simulation");
        assertTrue(IcsClass.timeDivision >= 10);
        forms.click("Stop Simulation");
        // Stop must give exactly this message, and the worker must then end before the count
        // reaches 2400.
        assertEquals("Simulation has been interrupted. Try again!", Forms.dialog());
        Forms.waitForWorker();
        assertTrue(IcsClass.timeDivision < 2400);
        // 20 in field 7 gives the 20-row table that assertFullOutput expects, which shows that a
        // new run starts cleanly after a stop.
        forms.field(7, "20");
        assertFullOutput(forms.run());
    }

    @Test
    public void saveThenOpenBringsBackFieldsSliderAndOptions() throws Exception {
        // Each option is moved off its starting choice, so the round trip shows that it was saved
        // and not just left as it was.
        forms.click("Compute R12");
        forms.click("Capillary");
        forms.click("Fixed");
        final JSlider slider = forms.find(JSlider.class, null);
        SwingUtilities.invokeAndWait(() -> slider.setValue(20));
        List<String> saved = new ArrayList<String>();
        for (int i = 1; i < 44; i++) {
            saved.add(forms.text(i));
        }
        // Save is given a name without an extension, and the file is written with .dat appended.
        File file = new File(Files.createTempDirectory("ics").toFile(), "saved");
        forms.choose("Save Input Data", file);
        File written = new File(file.getPath() + ".dat");
        List<String> lines = Files.readAllLines(written.toPath());
        assertEquals(saved, lines.subList(0, 43));
        // After the 43 field values come the coupling, R12 and inlet characters, in that order.
        assertEquals(Arrays.asList("c", "1", "f"), lines.subList(43, 46));

        // Every option and the slider are set to other values, so Open must restore each of them.
        forms.click("Clear All");
        forms.click("R12=1");
        forms.click("Viscous");
        forms.click("Changeable");
        SwingUtilities.invokeAndWait(() -> slider.setValue(10));
        forms.choose("Open Input Data", written);
        for (int i = 1; i < 44; i++) {
            assertEquals(saved.get(i - 1), forms.text(i));
        }
        assertEquals(20, slider.getValue());
        assertTrue(forms.find(JRadioButton.class, "Compute R12").isSelected());
        assertTrue(forms.find(JRadioButton.class, "Capillary").isSelected());
        assertTrue(forms.find(JRadioButton.class, "Fixed").isSelected());
    }

    @Test
    public void clearFluidPropertiesThenClearAll() throws Exception {
        forms.click("Clear Fluid Properties");
        for (int i = 1; i < 44; i++) {
            // Clear Fluid Properties must empty fields 1 to 13 and leave fields 14 to 43 as they
            // were filled.
            assertEquals("field " + i, i <= 13, forms.text(i).isEmpty());
        }
        forms.click("Clear All");
        for (int i = 1; i < 44; i++) {
            assertEquals("", forms.text(i));
        }
    }

    @Test
    public void sliderWritesTheBlockNumber() throws Exception {
        final JSlider slider = forms.find(JSlider.class, null);
        SwingUtilities.invokeAndWait(() -> slider.setValue(37));
        // The slider writes its value into field 23 as text.
        assertEquals("37", forms.text(23));
    }

    // selections: the R12, coupling and inlet characters that Save writes.
    private void assertOption(String button, int field, String text, boolean enabled, String selections) throws Exception {
        // Each call builds on the state the previous click left, so the expected characters carry
        // the earlier choices along.
        forms.click(button);
        IcsClass ics = forms.ics;
        assertEquals(button, text, forms.text(field));
        assertEquals(button, enabled, ics.jTextFieldArray[field].isEnabled());
        // Adding to an empty string gives the three characters in R12, coupling, inlet order; for
        // example, 1vc is Compute R12 with the starting Viscous and Changeable choices.
        assertEquals(button, selections, "" + ics.r12Selection + ics.couplingSelection + ics.insSelection);
    }

    @Test
    public void optionsSetTheirFieldsAndSavedCharacters() throws Exception {
        // R12 choices set field 22, coupling choices field 28 and inlet choices field 26, and each
        // choice also sets whether the field can be edited.
        assertOption("Compute R12", 22, "0.05", true, "1vc");
        assertOption("R12=1", 22, "0.00", false, "0vc");
        assertOption("Capillary", 28, "0.0", false, "0cc");
        assertOption("Both", 28, "2.00", true, "0bc");
        assertOption("None", 28, "0.0", false, "0nc");
        assertOption("Viscous", 28, "2.00", true, "0vc");
        assertOption("Fixed", 26, "0.001", false, "0vf");
        assertOption("Changeable", 26, "0.001", true, "0vc");
    }

    @Test
    public void controlOptionsPcFitAndPrintUntilTimestep() throws Exception {
        // With these values the output must list only time steps 1 to 3 and the last one, 20, and
        // PcFitType must end at 1.
        forms.field(29, "10000");
        forms.field(30, "0");
        forms.field(31, "0");
        forms.field(42, "3");
        forms.field(43, "1");
        String message = forms.run();
        assertTrue(message, message.startsWith("End of Simulation Run."));
        assertEquals(1, forms.ics.PcFitType, 0);
        List<String> lines = Files.readAllLines(Forms.output().toPath());
        List<String> steps = new ArrayList<String>();
        for (String line : lines) {
            if (line.startsWith("Number of flow time step: ")) {
                // 26 is the length of the prefix "Number of flow time step: ", so only the number
                // is kept.
                steps.add(line.substring(26));
            }
        }
        assertEquals(Arrays.asList("1", "2", "3", "20"), steps);
        assertTrue(lines.get(lines.size() - 1).contains("END"));
    }

    @Test
    public void missingFieldShowsTheMessageAndEndsTheRun() throws Exception {
        // An empty field 5 must stop the run before any output: the message shows, no second
        // dialog follows within a second, isStop is set and no output file is written.
        forms.field(5, "");
        assertEquals("Missing or Non-Numeric Input Value(s).", forms.run());
        assertNull(Forms.dialog(1000));
        assertTrue(forms.ics.isStop);
        assertFalse(Forms.output().exists());
        // A field after the block number: once it is filled in, the next run starts and ends.
        forms.field(5, "36000");
        forms.field(24, "");
        assertEquals("Missing or Non-Numeric Input Value(s).", forms.run());
        // Filling field 24 again lets the same form give a full output.
        forms.field(24, "0.1");
        assertFullOutput(forms.run());
    }
}
