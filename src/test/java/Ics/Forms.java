package Ics;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** The tests' one helper: starts the forms as IcsMain does, fills and clicks them, and answers their dialogs. */
class Forms {
    IcsClass ics;
    JFrame frame;
    // Clicks whose handlers have not returned yet, such as one waiting on its file chooser.
    private final AtomicInteger clicking = new AtomicInteger();

    // The tests run in a scratch folder (see pom.xml); output files of earlier runs there go first.
    static Forms start() throws Exception {
        // Output files are named "Output Result" plus the run number.
        for (File old : new File(".").listFiles((dir, name) -> name.startsWith("Output Result"))) {
            old.delete();
        }
        final Forms forms = new Forms();
        // This waits, so ics and frame are set before start returns.
        SwingUtilities.invokeAndWait(() -> {
            forms.ics = new IcsClass();
            forms.frame = IcsMain.show(forms.ics);
        });
        return forms;
    }

    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    // The working input set of ../shared/JOBS.md, as shipped in ics/example.dat.
    void fillExample() throws Exception {
        List<String> lines = Files.readAllLines(new File(System.getProperty("basedir", "."), "ics/example.dat").toPath());
        for (int i = 1; i < 44; i++) {
            field(i, lines.get(i - 1));
        }
    }

    void field(final int index, final String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> ics.jTextFieldArray[index].setText(text));
    }

    String text(int index) {
        return ics.jTextFieldArray[index].getText();
    }

    <T extends Component> T find(Class<T> type, String text) {
        // jif is searched before ControlOption. The first match in depth-first order wins.
        T found = find(ics.jif.getContentPane(), type, text);
        return found != null ? found : find(ics.ControlOption.getContentPane(), type, text);
    }

    static <T extends Component> T find(Container in, Class<T> type, String text) {
        for (Component c : in.getComponents()) {
            // With a text given, any component of the type is cast to AbstractButton, so only
            // button types may be searched by text. A null text takes the first component of the
            // type.
            if (type.isInstance(c) && (text == null || ((AbstractButton) c).getText().trim().equals(text))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Clicks later on the Swing thread, since a click may open a modal dialog.
    void click(String text) throws Exception {
        final AbstractButton button = find(AbstractButton.class, text);
        // The count is raised before queuing, so choose cannot see zero before the click has run.
        clicking.incrementAndGet();
        SwingUtilities.invokeLater(() -> {
            button.doClick();
            // This drops only once the handler has returned, after any modal dialog it opened has
            // closed.
            clicking.decrementAndGet();
        });
        // This returns once the queued click has run, or is blocked in a modal dialog that keeps
        // the event queue moving.
        SwingUtilities.invokeAndWait(() -> { });
    }

    static <T extends Component> T showing(Class<T> type, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                // Only showing dialogs are searched, every 50 ms, until millis runs out.
                if (w instanceof JDialog && w.isShowing()) {
                    T found = find(((JDialog) w).getContentPane(), type, null);
                    if (found != null) {
                        return found;
                    }
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    // Waits for a message dialog, closes it and gives its text; null when none shows in time.
    static String dialog(long millis) throws Exception {
        final JOptionPane pane = showing(JOptionPane.class, millis);
        if (pane == null) {
            return null;
        }
        // As a person would: a message closed before its modal wait begins can hold the run's thread.
        Thread.sleep(250);
        final AtomicReference<String> message = new AtomicReference<String>();
        SwingUtilities.invokeAndWait(() -> {
            message.set(String.valueOf(pane.getMessage()));
            // Setting the value closes the option pane's dialog and lets the blocked click go on.
            pane.setValue(JOptionPane.OK_OPTION);
        });
        return message.get();
    }

    static String dialog() throws Exception {
        // Two minutes, enough for a full run.
        return dialog(120000);
    }

    void choose(String button, final File file) throws Exception {
        click(button);
        final JFileChooser chooser = showing(JFileChooser.class, 10000);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // This waits until the handler has read or written the file.
        while (clicking.get() > 0) {
            Thread.sleep(20);
        }
    }

    // Runs the simulation with the form as it is and gives the message that ends the run.
    String run() throws Exception {
        click("Run Simulation");
        String message = dialog();
        // The message can show before the worker thread ends. The next run or check must wait for
        // it.
        waitForWorker();
        return message;
    }

    // The run's worker is an anonymous Runnable of IcsClass.
    static void waitForWorker() throws Exception {
        // This polls for up to 1200 × 50 ms = 60 s. Any IcsClass inner class with a run frame on
        // any thread counts as running.
        for (int i = 0; i < 1200; i++) {
            boolean running = false;
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    running |= frame.getClassName().startsWith("Ics.IcsClass$") && frame.getMethodName().equals("run");
                }
            }
            if (!running) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the run did not end");
    }

    static File output() {
        // The file name uses the current RunNum, in the current folder.
        return new File("Output Result" + IcsClass.RunNum + ".dat");
    }
}
