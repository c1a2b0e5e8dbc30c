/*
 * Drives the help, about and options dialogs of the running application by clicking menu items and
 * buttons, then checks the dialogs' labels and the Global settings. A menu item that opens a modal
 * dialog is clicked with clickLater, because a blocking click on the event thread would wait there
 * until the dialog closed. The test then waits for the window, reads its components through edt,
 * and after closing it waits until the window is no longer displayable.
 */
package desktopapplication1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DialogsTest {

    @Test
    void helpShowsHowToPlayAndCloses() {
        DesktopApplication1View view = Gui.view();
        Gui.clickLater(view.getMenuBar(), "jMenuItem2");
        HelpJDialog help = Gui.window(HelpJDialog.class);
        // Components are read inside edt, so Swing state is touched only on the event thread.
        Gui.edt(() -> assertTrue(Gui.find(help, "helpLabel", JLabel.class).getText().contains("Change side")));
        Gui.clickLater(help, "closeButton");
        Gui.waitUntil(() -> !help.isDisplayable());
    }

    @Test
    void aboutShowsTheApplicationDetailsAndReopensTheSameBox() {
        DesktopApplication1View view = Gui.view();
        Gui.clickLater(view.getMenuBar(), "aboutMenuItem");
        DesktopApplication1AboutBox about = Gui.window(DesktopApplication1AboutBox.class);
        Gui.edt(() -> {
            assertEquals("Chess", Gui.find(about, "appTitleLabel", JLabel.class).getText());
            assertEquals("Version: 1.0", Gui.find(about, "versionLabel", JLabel.class).getText());
        });
        Gui.clickLater(about, "closeButton");
        Gui.waitUntil(() -> !about.isDisplayable());

        Gui.clickLater(view.getMenuBar(), "aboutMenuItem");
        // On the second opening, the test expects the very same about box object to come back.
        assertSame(about, Gui.window(DesktopApplication1AboutBox.class));
        Gui.clickLater(about, "closeButton");
        Gui.waitUntil(() -> !about.isDisplayable());
    }

    @Test
    void optionsChosenReachTheGameOnOk() {
        DesktopApplication1View view = Gui.view();
        Gui.newGame(1);
        // Sets the stored time before the dialog opens; the time field is then expected to read
        // 1.0.
        Global.time = 10;
        Gui.clickLater(view.getMenuBar(), "jMenuItem1");
        OptionsJDialog options = Gui.window(OptionsJDialog.class);
        Gui.edt(() -> {
            assertEquals("1.0", Gui.find(options, "jTextField1", JTextField.class).getText());
            assertTrue(Gui.find(options, "jRadioButtonTheComputer", JRadioButton.class).isSelected());
            Gui.find(options, "flipBoardCheckBox", JCheckBox.class).doClick();
            Gui.find(options, "jCheckBox5", JCheckBox.class).doClick();
            Gui.find(options, "jRadioButtonOtherPlayer", JRadioButton.class).doClick();
            Gui.find(options, "jRadioButton5", JRadioButton.class).doClick();
            Gui.find(options, "jTextField2", JTextField.class).setText("3");
        });
        // After jButton2 the dialog closes, and each choice made above must show in Global.
        Gui.clickLater(options, "jButton2");
        Gui.waitUntil(() -> !options.isDisplayable());

        assertTrue(Global.flipped);
        assertFalse(Global.showLastMove);
        assertEquals(0, Global.opponent);
        assertEquals(1, Global.timeDepth);
        assertEquals(3, Global.depth);
        // These flags are restored because Global is shared by every test that runs in the same
        // JVM.
        Global.flipped = false;
        Global.showLastMove = true;
    }

    @Test
    void aBadTimeOrDepthIsReportedAndKeepsTheDialogOpen() {
        DesktopApplication1View view = Gui.view();
        Gui.newGame(1);
        Gui.clickLater(view.getMenuBar(), "jMenuItem1");
        OptionsJDialog options = Gui.window(OptionsJDialog.class);
        // Each case gives the time text, the depth text and the title the error box must carry: a
        // time that is not a number, a time of zero, and a depth of 25.
        String[][] cases = {{"abc", "1", "Time"}, {"0", "1", "Time"}, {"1.0", "25", "Depth"}};
        for (String[] c : cases) {
            Gui.edt(() -> {
                Gui.find(options, "jTextField1", JTextField.class).setText(c[0]);
                Gui.find(options, "jTextField2", JTextField.class).setText(c[1]);
            });
            Gui.clickLater(options, "jButton2");
            // closeMsgBox waits for the box opened by the OK click, closes it and returns its
            // title; the options dialog must still be showing after that.
            assertEquals(c[2], Gui.closeMsgBox());
            assertTrue(options.isShowing());
        }
        // After jButton1 the dialog closes, and the depth is still the 1 that newGame set.
        Gui.clickLater(options, "jButton1");
        Gui.waitUntil(() -> !options.isDisplayable());
        assertEquals(1, Global.depth);
    }
}
