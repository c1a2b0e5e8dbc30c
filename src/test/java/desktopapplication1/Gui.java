package desktopapplication1;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * Test helpers: the launched application, the event thread, windows and mouse drags on the board.
 */
final class Gui {

    private Gui() {
    }

    /** Launches the application once and returns its main view. */
    static synchronized DesktopApplication1View view() {
        if (!launched) {
            Application.launch(DesktopApplication1.class, new String[0]);
            launched = true;
            window(javax.swing.JFrame.class);
        }
        Object[] view = new Object[1];
        edt(() -> view[0] = DesktopApplication1.getApplication().getMainView());
        return (DesktopApplication1View) view[0];
    }

    private static boolean launched;

    static void edt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for a showing window of the given class. */
    static <T extends Window> T window(Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) found[0] = w;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Finds a component by its name below c. */
    static <T extends Component> T find(Container c, String name, Class<T> type) {
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
        for (Component child : children) {
            if (name.equals(child.getName()) && type.isInstance(child)) return type.cast(child);
            if (child instanceof Container) {
                T t = find((Container) child, name, type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Closes a showing message box by its button and returns its title. */
    static String closeMsgBox() {
        MsgBox box = window(MsgBox.class);
        edt(() -> find(box, "closeButton", javax.swing.JButton.class).doClick());
        waitUntil(() -> !box.isShowing());
        return box.getTitle();
    }

    /** Clicks a button or menu item of c later on the event thread, for one that opens a modal dialog. */
    static void clickLater(Container c, String name) {
        SwingUtilities.invokeLater(() -> find(c, name, javax.swing.AbstractButton.class).doClick());
    }

    /**
     * Starts a new game on a fresh board panel of 400 x 400 pixels, painted once so that it knows
     * its square size. opponent is 0 for another player and 1 for the computer, which searches to
     * depth 1.
     */
    static DrawingPanel newGame(int opponent) {
        DrawingPanel[] p = new DrawingPanel[1];
        edt(() -> {
            Global.flipped = false;
            Global.opponent = opponent;
            Global.timeDepth = 1;
            Global.depth = 1;
            Global.gMHMArL.clear();
            p[0] = new DrawingPanel(java.awt.Color.gray, new DrawRoutines());
            p[0].setSize(400, 400);
            p[0].paint(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        });
        return p[0];
    }

    /** Square index of a name such as "e2". */
    static int sq(String name) {
        return (name.charAt(0) - 'a') + 8 * (name.charAt(1) - '1');
    }

    /** Drags the piece on from to the square to with the mouse, on the event thread. */
    static void drag(DrawingPanel p, String from, String to) {
        edt(() -> dragNow(p, from, to));
    }

    /** The same drag handed to the event thread without waiting for it, for a drop that opens a dialog. */
    static void dragLater(DrawingPanel p, String from, String to) {
        SwingUtilities.invokeLater(() -> dragNow(p, from, to));
    }

    private static void dragNow(DrawingPanel p, String from, String to) {
        mouse(p, MouseEvent.MOUSE_PRESSED, sq(from));
        mouse(p, MouseEvent.MOUSE_DRAGGED, sq(to));
        mouse(p, MouseEvent.MOUSE_RELEASED, sq(to));
    }

    /** Plays moves such as "e2e4 e7e5" by dragging. */
    static void play(DrawingPanel p, String moves) {
        for (String m : moves.split(" ")) drag(p, m.substring(0, 2), m.substring(2, 4));
    }

    private static void mouse(DrawingPanel p, int id, int square) {
        double min = Math.min(p.getWidth(), p.getHeight());
        double offset = min / 16;
        double mind8 = (min - 2 * offset) / 8;
        int x = (int) (offset + mind8 * (square % 8 + 0.5));
        int y = (int) (offset + mind8 * (7 - square / 8 + 0.5));
        p.dispatchEvent(new MouseEvent(p, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** The message line under index i of the last recorded position. */
    static String lastMessage(int i) {
        return Global.messages.get(Global.messages.size() - 1).messages[i];
    }
}
