/*
 * Builds the main window of a Swing Application Framework chess program. It holds a board drawing
 * panel, a menu bar whose items are bound by name to the @Action methods here, and a status bar
 * driven by a TaskMonitor. The move-navigation actions replace the shared Global.shownBoard,
 * mCircles and mMessages with copies taken from the parallel playedMoves, cMoves and messages
 * lists, then repaint. changeSide starts a ChessAnalyzingThread and hands both Swing timers to
 * Global, and actionPerformed repaints once Global.performTimerAndThreadAction reports that the
 * thread has ended. Every @Action method here returns at once while Global.blockGUI is set.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 */
public class DesktopApplication1View extends FrameView implements ActionListener {

    int min;
    /**
     * Drawing routines handed to the DrawingPanel; created in myInitComponents, so it is already
     * non-null when initComponents builds the panel.
     */
    DrawRoutines dr;
    /**
     * Passed to Global as the search time-limit timer (FSSTimer); its 10 ms delay is replaced by
     * time * 100 ms whenever a time-based search starts.
     */
    Timer timer;
    /**
     * Passed to Global as the polling timer (ASSTimer), which fires every 10 ms to check whether
     * cAT has finished.
     */
    Timer timer1;
    /**
     * Analysis thread of the latest changeSide call; actionPerformed reads it on every timer tick,
     * so it must be set before either timer is started.
     */
    ChessAnalyzingThread cAT;
    double numberOfRuns;
    double runnedTo;
    Point dispMPFrom;
    Point dispMPTo;

    /**
     * Runs myInitComponents before initComponents, because the generated code passes dr to the
     * DrawingPanel and would otherwise pass null.
     */
    public DesktopApplication1View(SingleFrameApplication app) {
        super(app);
        
        myInitComponents();

        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // The message timer does not repeat and is restarted on every "message" event, so the
        // status text clears messageTimeout ms after the latest message, not after the first.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads one icon per array slot from the keys "StatusBar.busyIcons[0]" to
        // "StatusBar.busyIcons[14]", so the resource file needs as many entries as busyIcons has
        // slots.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Wraps the frame index modulo the array length, so with 15 icons the frame after
                // 14 is 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);

        // Set the window icon
        ImageIcon mainIcon = resourceMap.getImageIcon("IconM");
        getFrame().setIconImage(mainIcon.getImage());

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Maps the task properties to the status bar: "started" and "done" toggle the animation
        // and the progress bar, "message" sets the text, and "progress" switches the bar to a
        // determinate value.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // Only resets to frame 0 when the animation is idle, so a second task starting
                    // while one runs does not restart the animation.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Clears the value so the next determinate task starts from an empty bar.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // Unboxes the new value as an Integer, so a "progress" event must carry a
                    // non-null integer.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    @Action
    public void showAboutBox() {
        // The about box is created once on first use and reused afterwards, keeping its position
        // relative to the main frame.
        if (Global.blockGUI)
            return;
        if (aboutBox == null) {
            JFrame mainFrame = DesktopApplication1.getApplication().getMainFrame();
            aboutBox = new DesktopApplication1AboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        DesktopApplication1.getApplication().show(aboutBox);
    }

    @Action
    public void ShowHelp() {
        if (Global.blockGUI)
            return;
        JFrame mFrame = DesktopApplication1.getApplication().getMainFrame();
        // A new help dialog is built on every call and is not kept in a field.
        HelpJDialog hDLog = new HelpJDialog(mFrame, true);
        hDLog.setLocationRelativeTo(mFrame);
        DesktopApplication1.getApplication().show(hDLog);
    }
   
    @Action
    public void ShowOptions() {
        if (Global.blockGUI)
            return;
        JFrame mainFrame = DesktopApplication1.getApplication().getMainFrame();
        OptionsJDialog optionsDialog = new OptionsJDialog(mainFrame, true);
        optionsDialog.setLocationRelativeTo(mainFrame);
        DesktopApplication1.getApplication().show(optionsDialog);

        // Repaints the board after the options dialog has been shown, so changed display settings
        // appear without further input.
        jPanel1.repaint();

    }

    @Action
    public void testMenuItem() {
        if (Global.blockGUI)
            return;
        AnimatePieceMove();

    }

    /**
     * Converts a square index 0..63 to a column (square % 8) and a row (square / 8), mirrored on
     * both axes when the board is flipped; square 10 gives (2, 1), or (5, 6) when flipped.
     */
    private Point ToPoint(int square) {
        Point iP = new Point();

        iP.x = square % 8;
        iP.y = square / 8;

        if (Global.flipped) {
            iP.x = 7 - iP.x;
            iP.y = 7 - iP.y;
        }

        return iP;
    }

    public void AnimatePieceMove() {
    }

    /**
     * Both timers register this view as their listener, and Global tells them apart by the event
     * source; the board is repainted only when the polling tick finds the analysis thread dead.
     */
    public void actionPerformed(ActionEvent e) {
        if (Global.performTimerAndThreadAction(timer, timer1, cAT, e)) {
            jPanel1.repaint();
        }
    }

    /**
     * Sets the default search and display settings in Global and creates the drawing routines and
     * timers; it has to run before initComponents.
     */
    private void myInitComponents() {

        //Class Global init
        Global.flipped = false;
        Global.showLastMove = true;
        Global.testMode = false;
        Global.opponent = 0;
        Global.opponent = 1;
        Global.UseQuiescenceSearch = true;
        Global.evaluatePawnStructure = false;
        Global.evaluateKingTropism = false;
        Global.evaluateOfficerDevelopment = true;

        // With timeDepth 0 the search is time based, and Global multiplies time by 100, so the
        // default limit of 10 gives a 1000 ms timer.
        Global.time = 10;
        Global.depth = 1;
        Global.timeDepth = 0;
        Global.blockGUI = false;

        // Allocates the transposition table with hashTableEntries slots, all null until entries
        // are stored.
        Global.hashTable = new NodeHashed[Global.hashTableEntries];


        dr = new DrawRoutines();
        // Both timers start with a 10 ms delay; WaitForAndContinueOnThreadExit resets the delays
        // each time a search starts.
        timer = new Timer(10, this);    //10 millisek
        timer1 = new Timer(10, this);

    }

    /**
     * Only shows the first stored position with all move circles hidden; later boards stay in
     * playedMoves and can still be reached with oneMoveForward.
     */
    @Action
    public void newGame() {
       if (Global.blockGUI)
            return;


        Global.shownBoard = Global.playedMoves.get(0).getACopy();
        Global.mCircles = Global.cMoves.get(0).GetACopy();
        Global.mCircles.showNon();
        Global.mMessages = Global.messages.get(0).GetACopy();
        // Reset to -1, as every navigation action does before repainting.
        Global.hideThisPieceDrawing = -1;




        jPanel1.repaint();

    }
    @Action
    public void oneMoveBack() {
        if (Global.blockGUI)
        return;
        // The shown board's moveNr is used as its index into playedMoves, cMoves and messages, so
        // those lists must stay aligned.
        int moveNr = Global.shownBoard.moveNr;
        // On the first position nothing is loaded, but the hidden-piece reset and the repaint
        // still happen; from moveNr 3 the board at index 2 is loaded.
        if (moveNr > 0) {
            Global.shownBoard = Global.playedMoves.get(moveNr - 1).getACopy();
            Global.mCircles = Global.cMoves.get(moveNr - 1).GetACopy();
            // Circles are shown for any position after the start, and all are hidden when the
            // previous position is the initial one.
            if (Global.shownBoard.moveNr != 0) {

                Global.mCircles.show2First();

            } else {

                Global.mCircles.showNon();

            }

            Global.mMessages = Global.messages.get(moveNr - 1).GetACopy();

        }

        Global.hideThisPieceDrawing = -1;
        jPanel1.repaint();

    }

    @Action
    public void oneMoveForward() {
        if (Global.blockGUI)
        return;
        int moveNr = Global.shownBoard.moveNr;
        // Stops at the last stored board; with 5 boards (indices 0..4) a shown moveNr of 4 leaves
        // everything unchanged.
        if (moveNr < Global.playedMoves.size() - 1) {
            Global.shownBoard = Global.playedMoves.get(moveNr + 1).getACopy();
            Global.mCircles = Global.cMoves.get(moveNr + 1).GetACopy();
            // Same circle rule as oneMoveBack: the initial position shows none, and every later
            // one shows its first two.
            if (Global.shownBoard.moveNr != 0) {

                Global.mCircles.show2First();

            } else {

                Global.mCircles.showNon();

            }

            Global.mMessages = Global.messages.get(moveNr + 1).GetACopy();

        }
        Global.hideThisPieceDrawing = -1;
        jPanel1.repaint();

    }

    @Action
    public void allPlayedMoves() {
       if (Global.blockGUI)
            return;
        // Jumps to the last stored position; throws if playedMoves is empty, because the index
        // would be -1.
        Global.shownBoard = Global.playedMoves.get(Global.playedMoves.size() - 1).getACopy();
        // cMoves and messages are indexed by playedMoves' size, so they must be at least as long.
        Global.mCircles = Global.cMoves.get(Global.playedMoves.size() - 1).GetACopy();
        // Applies the same rule as the single-step actions for showing or hiding the move circles.
        if (Global.shownBoard.moveNr != 0) {

            Global.mCircles.show2First();

        } else {

            Global.mCircles.showNon();

        }

        Global.mMessages = Global.messages.get(Global.playedMoves.size() - 1).GetACopy();

        Global.hideThisPieceDrawing = -1;
        jPanel1.repaint();
    }


    /*
     * Sida och spelar lokation bytas
     */
    @Action
    public void changeSide() {
        if (Global.blockGUI)
        return;

        // A new thread is created on each call, because a Thread object cannot be started twice;
        // cAT is replaced before the timers begin reading it.
        cAT = new ChessAnalyzingThread();
        cAT.start();
        // Passes timer as the time-limit timer and timer1 as the polling timer; in time mode timer
        // fires after time * 100 ms and Global sets stopSearch, while timer1 keeps polling until
        // the thread ends.
        Global.WaitForAndContinueOnThreadExit(timer, timer1);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();

        // The board panel is drawn by the custom DrawingPanel, which gets a fixed brown colour and
        // the shared DrawRoutines.
        jPanel1 = new DrawingPanel(new Color(85, 53, 26), dr);
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        JMenuItem exitMenuItem = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem3 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        JMenu helpMenu = new JMenu();
        jMenuItem2 = new JMenuItem();
        JMenuItem aboutMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();

        // Looks up the resource map of this view class; keys such as "jMenuNewGame.label" below
        // must exist there, or the menus get null text.
        ResourceMap resourceMap = Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getResourceMap(DesktopApplication1View.class);
        mainPanel.setName("mainPanel");

        jPanel1.setBackground(resourceMap.getColor("jPanel1.background")); // NOI18N
        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jPanel1.setName("jPanel1");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 435, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 279, Short.MAX_VALUE)
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        menuBar.setName("menuBar");

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu");

        // Menu items are bound by name to the @Action methods of this class, so each string must
        // match a method name exactly, including case, as in "ShowOptions"; "quit" is the
        // framework's own exit action.
        ActionMap actionMap = Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getActionMap(DesktopApplication1View.class, this);
        exitMenuItem.setAction(actionMap.get("quit"));
        exitMenuItem.setName("exitMenuItem");
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        jMenu2.setText(resourceMap.getString("JMovesMenu.text")); // NOI18N
        jMenu2.setName("JMovesMenu");

        jMenuItem3.setAction(actionMap.get("newGame"));
        // Navigation uses Shift with an arrow key: Down starts from the first position, Left and
        // Right step back and forward, and Up jumps to the last position.
        jMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, java.awt.event.InputEvent.SHIFT_MASK));
        jMenuItem3.setActionCommand(resourceMap.getString("jMenuNewGame.actionCommand")); // NOI18N
        jMenuItem3.setLabel(resourceMap.getString("jMenuNewGame.label")); // NOI18N
        jMenuItem3.setName("jMenuNewGame");
        jMenu2.add(jMenuItem3);
        jMenuItem3.getAccessibleContext().setAccessibleName(resourceMap.getString("jMenuItem3.AccessibleContext.accessibleName")); // NOI18N

        jMenuItem4.setAction(actionMap.get("oneMoveBack"));
        jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, java.awt.event.InputEvent.SHIFT_MASK));
        jMenuItem4.setLabel(resourceMap.getString("jMenu1MoveBack.label")); // NOI18N
        jMenuItem4.setName("jMenu1MoveBack");
        jMenu2.add(jMenuItem4);
        jMenuItem4.getAccessibleContext().setAccessibleName(resourceMap.getString("jMenuItem4.AccessibleContext.accessibleName")); // NOI18N

        jMenuItem5.setAction(actionMap.get("oneMoveForward"));
        jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, java.awt.event.InputEvent.SHIFT_MASK));
        jMenuItem5.setLabel(resourceMap.getString("jMenu1MoveForward.label")); // NOI18N
        jMenuItem5.setName("jMenu1MoveForward");
        jMenu2.add(jMenuItem5);
        jMenuItem5.getAccessibleContext().setAccessibleName(resourceMap.getString("jMenu1MoveForward.AccessibleContext.accessibleName")); // NOI18N

        jMenuItem6.setAction(actionMap.get("allPlayedMoves"));
        jMenuItem6.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, java.awt.event.InputEvent.SHIFT_MASK));
        jMenuItem6.setActionCommand(resourceMap.getString("jMenuGameEnd.actionCommand")); // NOI18N
        jMenuItem6.setLabel(resourceMap.getString("jMenuGameEnd.label")); // NOI18N
        jMenuItem6.setName("jMenuGameEnd");
        jMenu2.add(jMenuItem6);
        jMenuItem6.getAccessibleContext().setAccessibleName(resourceMap.getString("jMenuGameEnd.AccessibleContext.accessibleName")); // NOI18N

        menuBar.add(jMenu2);

        jMenu1.setText(resourceMap.getString("jMenu1.text")); // NOI18N
        jMenu1.setName("jMenu1");

        jMenuItem1.setAction(actionMap.get("ShowOptions"));
        jMenuItem1.setText(resourceMap.getString("jMenuItem1.text")); // NOI18N
        jMenuItem1.setName("jMenuItem1");
        jMenu1.add(jMenuItem1);

        jMenuItem7.setAction(actionMap.get("changeSide"));
        // Shift+S triggers changeSide, which starts the analysis thread.
        jMenuItem7.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.event.InputEvent.SHIFT_MASK));
        jMenuItem7.setActionCommand(resourceMap.getString("jMenuItem7.actionCommand")); // NOI18N
        jMenuItem7.setLabel(resourceMap.getString("jMenuItem7.label")); // NOI18N
        jMenuItem7.setName("jMenuItem7");
        jMenu1.add(jMenuItem7);
        jMenuItem7.getAccessibleContext().setAccessibleName(resourceMap.getString("jMenuItem7.AccessibleContext.accessibleName")); // NOI18N

        menuBar.add(jMenu1);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu");

        jMenuItem2.setAction(actionMap.get("ShowHelp"));
        jMenuItem2.setText(resourceMap.getString("jMenuItem2.text")); // NOI18N
        jMenuItem2.setName("jMenuItem2");
        helpMenu.add(jMenuItem2);

        aboutMenuItem.setAction(actionMap.get("showAboutBox"));
        aboutMenuItem.setText(resourceMap.getString("aboutMenuItem.text")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem");
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusPanel.setName("statusPanel");

        statusPanelSeparator.setName("statusPanelSeparator");

        statusMessageLabel.setName("statusMessageLabel");

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel");

        progressBar.setName("progressBar");

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The gap before the progress bar can stretch, which pushes the bar and the busy icon to
        // the right edge while the message stays at the left.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 289, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        // Hands the panel, menu bar and status bar to FrameView, which places them in the main
        // frame.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
    private final Timer messageTimer;
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * The array length fixes how many busy icons the constructor loads and the modulus of the
     * animation cycle.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Index of the busy frame currently shown; set to 0 when a task starts and advanced by
     * busyIconTimer.
     */
    private int busyIconIndex = 0;
    /**
     * Stays null until the first showAboutBox call, which creates it and keeps it for reuse.
     */
    private JDialog aboutBox;

}
