/*
 * Shows an options dialog with an appearance tab and a playing tab whose checkboxes, radio buttons
 * and two text fields edit settings held in static fields of Global. The constructor builds the
 * widgets, then MyInit copies Global into private pending fields and into the widgets. The
 * listener callbacks itemStateChanged and actionPerformed update only the pending fields while the
 * dialog is open. okButton writes the pending fields back to Global, parses and range-checks the
 * time and depth text, and closes the dialog only when both are valid; cancelButton or closing the
 * window discards the pending values.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JFrame;

import org.jdesktop.application.Action;

/**
 * Registers itself as listener: ItemEvents come from the five checkboxes and ActionEvents from the
 * four radio buttons, so one object keeps all pending state.
 */
public class OptionsJDialog extends javax.swing.JDialog
                          implements ItemListener, ActionListener {
	
    /** Creates new form Options */
    public OptionsJDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents has to run first because MyInit reads the widgets it creates and
        // registers listeners on them; in the other order every widget field would still be null.
        initComponents();
        MyInit();
    }
    private void MyInit(){
    	setTitle("Options");
    	// Listeners are attached before setSelected below, so the selection calls do raise
    	// itemStateChanged; that is harmless only because the pending fields are filled from
    	// Global first.
    	flipBoardCheckBox.addItemListener(this);
    	jCheckBox2.addItemListener(this);
    	jCheckBox3.addItemListener(this);
    	jCheckBox4.addItemListener(this);
    	jCheckBox5.addItemListener(this);
    	
    	// These two boxes are also disabled in initComponents, so their pending values stay as
    	// loaded from Global and okButton writes them back unchanged.
    	jCheckBox3.setVisible(false);
    	jCheckBox4.setVisible(false);
    	
    	// Pending copies start equal to Global, so cancelling leaves Global as it was.
    	boardFlipped=Global.flipped;
    	showLMove=Global.showLastMove;
    	useQuiescenceSearch=Global.UseQuiescenceSearch;
    	evaluatePawnStructure=Global.evaluatePawnStructure;
    	evaluateKingTropism=Global.evaluateKingTropism;
    	
    	// A JCheckBox fires an ItemEvent from setSelected only when its state actually changes,
    	// and the handler then stores the value the field already holds.
    	flipBoardCheckBox.setSelected(boardFlipped);
    	jCheckBox5.setSelected(showLMove);
    	jCheckBox2.setSelected(useQuiescenceSearch);
    	jCheckBox3.setSelected(evaluatePawnStructure);
    	jCheckBox4.setSelected(evaluateKingTropism);
    	
    	// setSelected on a radio button raises no ActionEvent, which is why opponents and
    	// timeDepth are copied from Global directly instead of through actionPerformed.
    	jRadioButton1.addActionListener(this);
    	jRadioButton2.addActionListener(this);
    	jRadioButton4.addActionListener(this);
    	jRadioButton5.addActionListener(this);
    	opponents=Global.opponent;
    	timeDepth= Global.timeDepth;
    	// Maps opponent 0 to jRadioButton1 and 1 to jRadioButton2; any other value, including 2
    	// which actionPerformed can store, is reported through MsgBox and leaves the group with no
    	// selection while opponents keeps that value.
    	switch (Global.opponent){
    	case 0:
    		jRadioButton1.setSelected(true);
    		break;
    	case 1:
    		jRadioButton2.setSelected(true);
    		break;
    		default:
    			new MsgBox(new JFrame(),"MyInit","Error 1");
    			break;
    	}
    	
    	// Same mapping for timeDepth: 0 selects jRadioButton4, 1 selects jRadioButton5, anything
    	// else is reported and neither is selected.
    	switch(Global.timeDepth){
    	case 0:
    		jRadioButton4.setSelected(true);
    		break;
    	case 1:
    		jRadioButton5.setSelected(true);
    		break;
    		default:
    			new MsgBox(new JFrame(),"MyInit","Error 2");
    			break;
    	}
    	
    	// Dividing by 10.0F turns the stored integer into seconds, e.g. 25 shows as "2.5";
    	// okButton multiplies by ten on the way back.
    	jTextField1.setText(String.valueOf(Global.time/10.0F));
    	jTextField2.setText(String.valueOf(Global.depth));
    	
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Each ButtonGroup makes its radio buttons mutually exclusive: buttonGroup1 holds the two
        // opponent choices and buttonGroup2 the time and depth choices.
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        apearancePanel = new javax.swing.JPanel();
        flipBoardCheckBox = new javax.swing.JCheckBox();
        jCheckBox5 = new javax.swing.JCheckBox();
        playingPanel1 = new javax.swing.JPanel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        label1 = new java.awt.Label();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jRadioButton4 = new javax.swing.JRadioButton();
        jRadioButton5 = new javax.swing.JRadioButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        // Closing the window only disposes it, like cancelButton, so nothing is copied to Global.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form1"); // NOI18N
        setResizable(false);

        jTabbedPane1.setName("jTabbedPane1"); // NOI18N
        // The content-pane layout below pins this pane at 411 by 291 with PREFERRED_SIZE limits,
        // so this preferred size does not decide its final size.
        jTabbedPane1.setPreferredSize(new java.awt.Dimension(394, 400));

        apearancePanel.setName("apearancePanel"); // NOI18N

        // Texts, labels and tab titles are looked up in this class's resource map by key, so the
        // radio button texts set here also serve as the action commands compared in
        // actionPerformed.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getResourceMap(OptionsJDialog.class);
        flipBoardCheckBox.setText(resourceMap.getString("flipBoardCheckBox.text")); // NOI18N
        flipBoardCheckBox.setActionCommand(resourceMap.getString("flipBoardCheckBox.actionCommand")); // NOI18N
        flipBoardCheckBox.setName("flipBoardCheckBox"); // NOI18N

        jCheckBox5.setText(resourceMap.getString("jCheckBox5.text")); // NOI18N
        jCheckBox5.setName("jCheckBox5"); // NOI18N

        javax.swing.GroupLayout apearancePanelLayout = new javax.swing.GroupLayout(apearancePanel);
        apearancePanel.setLayout(apearancePanelLayout);
        apearancePanelLayout.setHorizontalGroup(
            apearancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(apearancePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(apearancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(flipBoardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 104, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCheckBox5))
                .addContainerGap(227, Short.MAX_VALUE))
        );
        apearancePanelLayout.setVerticalGroup(
            apearancePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(apearancePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(flipBoardCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBox5)
                .addContainerGap(210, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab(resourceMap.getString("apearancePanel.TabConstraints.tabTitle"), apearancePanel); // NOI18N

        playingPanel1.setName("playingPanel1"); // NOI18N

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText(resourceMap.getString("jRadioButtonOtherPlayer.text")); // NOI18N
        jRadioButton1.setName("jRadioButtonOtherPlayer"); // NOI18N

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(resourceMap.getString("jRadioButtonTheComputer.text")); // NOI18N
        jRadioButton2.setName("jRadioButtonTheComputer"); // NOI18N

        label1.setName("label1"); // NOI18N
        label1.setText(resourceMap.getString("label1.text")); // NOI18N

        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jTextField1.setText(resourceMap.getString("jTextField1.text")); // NOI18N
        jTextField1.setName("jTextField1"); // NOI18N

        buttonGroup2.add(jRadioButton4);
        jRadioButton4.setText(resourceMap.getString("jRadioButton4.text")); // NOI18N
        jRadioButton4.setName("jRadioButton4"); // NOI18N

        buttonGroup2.add(jRadioButton5);
        jRadioButton5.setText(resourceMap.getString("jRadioButton5.text")); // NOI18N
        jRadioButton5.setName("jRadioButton5"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        jTextField2.setText(resourceMap.getString("jTextField2.text")); // NOI18N
        jTextField2.setName("jTextField2"); // NOI18N

        jCheckBox2.setText(resourceMap.getString("jCheckBox2.text")); // NOI18N
        jCheckBox2.setActionCommand(resourceMap.getString("jCheckBox2.actionCommand")); // NOI18N
        jCheckBox2.setName("jCheckBox2"); // NOI18N

        // jCheckBox3 and jCheckBox4 start disabled; MyInit also hides them.
        jCheckBox3.setEnabled(false);
        jCheckBox3.setLabel(resourceMap.getString("jCheckBox3.label")); // NOI18N
        jCheckBox3.setName("jCheckBox3"); // NOI18N

        jCheckBox4.setText(resourceMap.getString("jCheckBox4.text")); // NOI18N
        jCheckBox4.setEnabled(false);
        jCheckBox4.setName("jCheckBox4"); // NOI18N

        javax.swing.GroupLayout playingPanel1Layout = new javax.swing.GroupLayout(playingPanel1);
        playingPanel1.setLayout(playingPanel1Layout);
        // Horizontally the playing tab left-aligns the three checkboxes above a row of two
        // columns: the time and depth radios each followed by a 50-pixel text field and a label,
        // then after a 55-pixel gap the opponent label and radios.
        playingPanel1Layout.setHorizontalGroup(
            playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, playingPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jCheckBox4)
                    .addComponent(jCheckBox3)
                    .addComponent(jCheckBox2)
                    .addGroup(playingPanel1Layout.createSequentialGroup()
                        .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(playingPanel1Layout.createSequentialGroup()
                                .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addGroup(playingPanel1Layout.createSequentialGroup()
                                        .addComponent(jRadioButton5)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(playingPanel1Layout.createSequentialGroup()
                                        .addComponent(jRadioButton4)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel3)
                                    .addComponent(jLabel2)))
                            .addComponent(jLabel1))
                        .addGap(55, 55, 55)
                        .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jRadioButton1)
                            .addComponent(label1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jRadioButton2))))
                .addGap(188, 188, 188))
        );
        // Vertically the rows pair jLabel1 with label1, then jRadioButton1 with the time radio,
        // its field and jLabel2, then jRadioButton2 with the depth row, followed after a 41-pixel
        // gap by the three checkboxes.
        playingPanel1Layout.setVerticalGroup(
            playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(playingPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(label1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jRadioButton1)
                    .addComponent(jRadioButton4)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(playingPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jRadioButton2)
                    .addComponent(jLabel3)
                    .addComponent(jRadioButton5)
                    .addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(41, 41, 41)
                .addComponent(jCheckBox2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBox3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBox4)
                .addContainerGap(64, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab(resourceMap.getString("playingPanel1.TabConstraints.tabTitle"), playingPanel1); // NOI18N

        // The ActionMap holds one action per @Action method of this instance, keyed by method
        // name, so renaming cancelButton or okButton would make these lookups return null.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(desktopapplication1.DesktopApplication1.class).getContext().getActionMap(OptionsJDialog.class, this);
        jButton1.setAction(actionMap.get("cancelButton")); // NOI18N
        // setText after setAction replaces the text the action supplied.
        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setName("jButton1"); // NOI18N

        jButton2.setAction(actionMap.get("okButton")); // NOI18N
        jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
        jButton2.setName("jButton2"); // NOI18N

        // The content pane puts the tab pane, fixed at 411 by 291, above a trailing-aligned row
        // holding OK (jButton2, 65 wide) then Cancel (jButton1).
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1))
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 411, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 291, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.getAccessibleContext().setAccessibleName(resourceMap.getString("jTabbedPane1.AccessibleContext.accessibleName")); // NOI18N

        // pack sizes the dialog to the layout's preferred size, which stays fixed because the
        // dialog is not resizable.
        pack();
    }

    /**
     * Bound to jButton1 through the ActionMap; disposing without touching Global throws away every
     * pending change.
     */
    @Action
    public void cancelButton() {
        dispose();
    }

    /**
     * Bound to jButton2 through the ActionMap; commits pending choices, then validates the two
     * text fields in order, stopping at the first failure with the dialog still open.
     */
    @Action
    public void okButton() {
    	// These writes happen before any text is checked, so a rejected time or depth still leaves
    	// the checkbox and radio choices applied to Global.
    	Global.flipped=boardFlipped;
    	Global.showLastMove=showLMove;
    	Global.UseQuiescenceSearch  = useQuiescenceSearch;
    	Global.evaluatePawnStructure = evaluatePawnStructure;
    	Global.evaluateKingTropism = evaluateKingTropism ;
    	
    	Global.opponent=opponents;
    	Global.timeDepth =timeDepth;
    	float f;
    	int g;
    	try {
    		// Any parse failure, such as empty or non-numeric text, shows the exception text and
    		// returns, keeping the dialog open with Global.time unchanged.
    		f=Float.valueOf(jTextField1.getText());
    	} catch(Exception e){
    		new MsgBox(new JFrame(),"Time",e.toString());
    		return;
    	}
    	// time is kept in tenths of a second
    	f*=10;
    	// The cast truncates toward zero: "2.57" gives 25.7 and stores 25, while "0.05" gives 0.5
    	// and becomes 0.
    	g=(int) f;
    	
    	// Accepts 1 to 100000000 tenths; truncated zeros, negatives, NaN (cast to 0) and values
    	// too large for int (cast to Integer.MAX_VALUE) all fail here.
    	if(g<1||g>100000000){
    		new MsgBox(new JFrame(),"Time","0.1 seconds <= Time <= 1e7 seconds");
    		return;
    	}
    	// Time is stored before depth is read, so an invalid depth still leaves the new time in
    	// Global.
    	Global.time=g;
    	
    	try{
    		// Integer.valueOf rejects decimals such as "3.5" and surrounding spaces, both reported
    		// like a bad time.
    		g=Integer.valueOf(jTextField2.getText());
    	}catch(Exception e){
    		new MsgBox(new JFrame(),"Depth",e.toString());
    		return;
    	}
    	
    	// Only depths from 1 to 20 inclusive are kept; anything else is reported and Global.depth
    	// stays as it was.
    	if(g<1||g>20){
    		new MsgBox(new JFrame(),"Depth","1 <= Depth <= 20" );
    		return;
    	}
    	Global.depth=g;
    	
    	// Reached only after both fields pass, so the dialog closes only on a fully valid OK.
    	dispose();
    }
    /**
     * Pending copies of the Global settings: loaded in MyInit, changed by the listeners, and
     * written back only by okButton.
     */
    private boolean boardFlipped;
    private boolean showLMove;
    private boolean useQuiescenceSearch;
    private boolean evaluatePawnStructure;
    private boolean evaluateKingTropism;
    /**
     * opponents takes 0, 1 or 2 as set in actionPerformed; timeDepth takes 0 for time and 1 for
     * depth.
     */
    private int opponents;
    private int timeDepth;
    
    /**
     * The event's source picks which pending flag to update; the new value is true on SELECTED and
     * false on any other state change, which for a checkbox is DESELECTED. Events from other
     * sources are ignored.
     */
    public void itemStateChanged(ItemEvent e){
    	Object source= e.getItemSelectable();
    	
    	if(source==flipBoardCheckBox){
    		if (e.getStateChange()==ItemEvent.SELECTED) boardFlipped=true;
    		else 	boardFlipped =false;
    	}else if(source ==jCheckBox2){
    		if (e.getStateChange()==ItemEvent.SELECTED) useQuiescenceSearch=true;
    		else 	useQuiescenceSearch =false;	
    	} else if(source ==jCheckBox3){
    		if (e.getStateChange()==ItemEvent.SELECTED) evaluatePawnStructure=true;
    		else 	evaluatePawnStructure =false;		
    	}else if(source ==jCheckBox4){
    		if (e.getStateChange()==ItemEvent.SELECTED) evaluateKingTropism=true;
    		else 	evaluateKingTropism =false;
    	}else if(source ==jCheckBox5){
    		if (e.getStateChange()==ItemEvent.SELECTED) showLMove=true;
    		else 	showLMove =false;
    	}
    	
    }

    
    /**
     * The radio buttons have no explicit action command, so Swing reports their text; these
     * literals therefore have to match the texts loaded from the resource map, or a click changes
     * nothing.
     */
    public void actionPerformed(ActionEvent e) {
    	String actionCom =e.getActionCommand();
    	if(actionCom.equals("Other player")){
    		opponents=0;
    	}else if(actionCom.equals("The computer")){
    		opponents=1;
    	}else if(actionCom.equals("Computer - Computer")){
    		opponents=2;
    	}
    	
    	// Checked separately from the opponent chain; a command matches at most one literal, so
    	// only one of the two fields changes per click.
    	if(actionCom.equals("Time")){
    		timeDepth=0;
    	}else if(actionCom.equals("Depth")){
    		timeDepth=1;
    	}
    	
    	
    }
    /**
     * Widgets created in initComponents; they are null until it runs.
     */
    private javax.swing.JPanel apearancePanel;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JCheckBox flipBoardCheckBox;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JRadioButton jRadioButton5;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JPanel playingPanel1;
    private java.awt.Label label1;

}
