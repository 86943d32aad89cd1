/*
 * Builds a Swing input form for a two-phase flow model and, when Run is pressed, solves the model
 * on a worker thread over a saturation grid of bNum blocks, appending profiles to a numbered
 * output file. The run parses the text fields into fields of this class. calBaseCoef and
 * calculateCoef then turn those values into scaling numbers and per-node coefficient arrays. Each
 * time step runs a Newton loop on the flow values until the largest correction is at or below the
 * tolerance. It then moves the inlet saturation inletS1 until the relative gap between the
 * injected volume Qbar and the area under the distance–saturation profile is within epsV; after a
 * switch to Fixed, distances are advanced with zetta instead. Nearly all state is shared through
 * fields, so coefficient methods must run in calculateCoef's order, and the flow methods read the
 * static counters timeDivision and flowCount.
 */
package Ics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class IcsClass {
    /**
     * Builds the main form first and the control-options form second. Each call sits in its own
     * try, so an exception in one is printed and the other is still built. No run starts here;
     * only the Run button creates the worker thread.
     */
    public IcsClass() {
        try {
            initiate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // Forms
    // Main simulation form
    JInternalFrame jif = new JInternalFrame();
    // Control form
    JInternalFrame ControlOption = new JInternalFrame("Control Options");
    // Progress bar
    JProgressBar jProgressBar1 = new JProgressBar();
    // Formats the elapsed time shown in the title to 2 decimal places.
    DecimalFormat dataFormatUpdateTime2 = new DecimalFormat("0.00");
    // Format with 8 decimal places.
    DecimalFormat dataFormatUpdateTime8 = new DecimalFormat("0.00000000");
    // Format with 6 decimal places.
    DecimalFormat dataFormat6 = new DecimalFormat("0.000000");
    /**
     * f1 and f2 get fv1 and fv2 as content at the start of each run. fv1 is fed the flow profile
     * on every Newton iteration and fv2 the saturation profile after each time step, both only
     * while the Yes option is selected.
     */
    JInternalFrame f1 = new JInternalFrame("Dimensionless Rate Profile");
    JInternalFrame f2 = new JInternalFrame("Saturation Profile");
    // Flow profile
    FlowView fv1 = new FlowView();
    // Saturation profile
    FlowView fv2 = new FlowView();

    //
    // Panels
    //
    // Fluid Properties
    private JPanel jPanel1 = new JPanel();
    // Reservoir Properties
    private JPanel jPanel2 = new JPanel();
    // Simulation Settings
    private JPanel jPanel3 = new JPanel();
    // Initial Conditions
    private JPanel jPanel4 = new JPanel();
    /**
     * The borders and titled borders below stay null until initiate() assigns them; initiate()
     * then hangs some of them on the panels to give each panel its title.
     */
    private Border border1;
    private TitledBorder titledBorder1;    
    private Border border2;
    private TitledBorder titledBorder2;
    private Border border3;
    private TitledBorder titledBorder3;
    private Border border4;
    private TitledBorder titledBorder4;    
    // Run Simulation Button
    private JButton runSimulation = new JButton();
    private Border border5;
    private TitledBorder titledBorder5;
    /**
     * Text fields are read by position. runSimulation_actionPerformed parses each one into a model
     * field (jTextField1 into nwDensity, jTextField23 into bNum, and so on), and jTextFieldArray
     * fixes their order in saved files, so renumbering a field changes both the run and the file
     * layout.
     */
    private JTextField jTextField1 = new JTextField();
    private JTextField jTextField2 = new JTextField();
    private JTextField jTextField3 = new JTextField();
    /**
     * Labels only carry captions. Which field a label describes is decided by the pixel bounds set
     * in initiate(), not by the numbers in the names; for example jLabel14, "Eff.K to Oil", sits
     * beside jTextField8.
     */
    private JLabel jLabel1 = new JLabel();
    private JTextField jTextField4 = new JTextField();
    private JLabel jLabel2 = new JLabel();
    private JLabel jLabel3 = new JLabel();
    private JLabel jLabel4 = new JLabel();
    private JLabel jLabel5 = new JLabel();
    private JLabel jLabel6 = new JLabel();
    private JLabel jLabel7 = new JLabel();
    private JTextField jTextField5 = new JTextField();
    private JTextField jTextField6 = new JTextField();
    private JTextField jTextField7 = new JTextField();
    /**
     * Newton tolerance: a solve stops once the largest absolute correction from the last iteration
     * is at or below this value. Default 0.00001.
     */
    private JTextField jTextField13 = new JTextField();
    /**
     * Most Newton iterations allowed in one solve. Going past it ends the run with the
     * non-convergence message. Default 2000.
     */
    private JTextField jTextField12 = new JTextField();
    private JTextField jTextField11 = new JTextField();
    private JTextField jTextField10 = new JTextField();
    private JTextField jTextField9 = new JTextField();
    private JTextField jTextField8 = new JTextField();
    private JLabel jLabel8 = new JLabel();
    private JLabel jLabel9 = new JLabel();
    private JLabel jLabel10 = new JLabel();
    private JLabel jLabel11 = new JLabel();
    private JLabel jLabel12 = new JLabel();
    private JLabel jLabel13 = new JLabel();
    private JLabel jLabel14 = new JLabel();
    private JTextField jTextField14 = new JTextField();
    private JTextField jTextField15 = new JTextField();
    private JTextField jTextField16 = new JTextField();
    private JLabel jLabel15 = new JLabel();
    private JTextField jTextField17 = new JTextField();
    private JLabel jLabel16 = new JLabel();
    private JTextField jTextField18 = new JTextField();
    private JLabel jLabel17 = new JLabel();
    private JTextField jTextField19 = new JTextField();
    private JLabel jLabel18 = new JLabel();
    private JLabel jLabel19 = new JLabel();
    private JLabel jLabel20 = new JLabel();
    private JLabel jLabel21 = new JLabel();
    private JTextField jTextField20 = new JTextField();
    private JTextField jTextField21 = new JTextField();
    private JButton jButton5 = new JButton();
    // Stop Simulation button
    private JButton stopSimulation = new JButton();
    private JPanel jPanel6 = new JPanel();
    private JPanel jPanel7 = new JPanel();
    /**
     * Value a in rOneTwo = 1 - a(1 - s). While R12=1 is chosen it is 0.00 and disabled; choosing
     * Compute R12 enables it with 0.05.
     */
    private JTextField jTextField22 = new JTextField();
    private JLabel jLabel22 = new JLabel();
    /**
     * Block count that the run parses into bNum. The slider and this field copy into each other,
     * and a loaded file also sets it.
     */
    private JTextField jTextField23 = new JTextField();
    private JLabel jLabel23 = new JLabel();
    private TitledBorder titledBorder6;
    private TitledBorder titledBorder7;
    /**
     * Block-number slider. Its change listener copies the value into valueOfSlide and
     * jTextField23. Moving it between runs only affects the next run, because bNum is read when a
     * run starts.
     */
    private JSlider jSlider1 = new JSlider();
    private JPanel jPanel9 = new JPanel();
    private Border border6;
    private Border border7;
    private TitledBorder titledBorder8;
    private JPanel jPanel8 = new JPanel();
    private Border border8;
    private TitledBorder titledBorder9;
    private TitledBorder titledBorder92;
    private JButton clearAll = new JButton();
    private Border border9;
    private TitledBorder titledBorder10;
    private ButtonGroup R12 = new ButtonGroup();
    private ButtonGroup Interactive = new ButtonGroup();
    private ButtonGroup Coupling = new ButtonGroup();
    private ButtonGroup SolutionMethod = new ButtonGroup();
    private ButtonGroup Solver = new ButtonGroup();
    /**
     * Compute R12 option. It enables jTextField22 with 0.05 and records '1' in r12Selection, which
     * is the code written when the form is saved.
     */
    private JRadioButton r12 = new JRadioButton();
    private JRadioButton jRadioButton2 = new JRadioButton();
    private Border border10;
    private TitledBorder titledBorder11;
    private Border border11;
    private Border border12;
    private TitledBorder titledBorder12;
    /**
     * Start value Assumed_f for every flow unknown on the first Newton pass of step one. The first
     * step raises it by Incremento after each converged pass and reloads it from this field
     * whenever the run restarts.
     */
    private JTextField jTextField24 = new JTextField();
    /**
     * InitialF: the flow value that Di treats as the previous-time value during the first time
     * step. It is raised together with Assumed_f in the first-step search.
     */
    private JTextField jTextField25 = new JTextField();
    private JLabel jLabel24 = new JLabel();
    private JLabel jLabel25 = new JLabel();
    private Border border13;
    private TitledBorder titledBorder13;
    /**
     * Coupling choice. alphaOne, alphaTwo, fOfS, gOfS and cOfS read isSelected() on these buttons
     * each time calculateCoef rebuilds the coefficients. Viscous is selected by default.
     */
    private JRadioButton viscousCoupling = new JRadioButton();
    private JRadioButton capillaryCoupling = new JRadioButton();
    private JRadioButton bothCouplings = new JRadioButton();
    private JRadioButton noCoupling = new JRadioButton();
    private JPanel jPanel5 = new JPanel();
    private Border border14;
    private TitledBorder titledBorder14;
    /**
     * epsV: a time step's inlet-saturation search accepts the step once |epsResult| is at most
     * this value. Default 0.001.
     */
    private JTextField jTextField27 = new JTextField();
    /**
     * Shown disabled; each run writes 0.5 into it before starting.
     */
    private JTextField jTextField28 = new JTextField();
    /**
     * Fixed and Changeable pick the per-step branch of the run. Changeable searches for the inlet
     * saturation; Fixed advances distances with zetta. The run switches between them itself with
     * setSelected, so during a run these buttons hold model state as well as the user's choice.
     */
    private JRadioButton Fixed = new JRadioButton();
    private JRadioButton Changeable = new JRadioButton();
    private ButtonGroup InletSaturation = new ButtonGroup();
    private Border border15;
    private TitledBorder titledBorder15;
    private JLabel jLabel29 = new JLabel();
    private JLabel jLabel210 = new JLabel();
    private Border border16;
    private TitledBorder titledBorder16;
    private JPanel jPanel10 = new JPanel();
    private Border border17;
    private TitledBorder titledBorder17;
    /**
     * Pc coefficients a0 to d0 in jTextField30 to 33 become pca0 to pca3. deltaPIc uses them
     * according to PcFitType.
     */
    private JTextField jTextField30 = new JTextField();
    private JTextField jTextField31 = new JTextField();
    private JTextField jTextField32 = new JTextField();
    private JTextField jTextField33 = new JTextField();
    private JLabel jLabel27 = new JLabel();
    private JLabel jLabel211 = new JLabel();
    private JLabel jLabel212 = new JLabel();
    private JLabel jLabel213 = new JLabel();
    private Border border18;
    private JLabel jLabel214 = new JLabel();
    /**
     * Krw coefficients a1, b1, c1 and d1 in jTextField34 to 37 become krwa0, krwa1, m and krwa_R2.
     * With fit type 1, m is the exponent on s; otherwise it is the s^3 coefficient of a
     * polynomial.
     */
    private JTextField jTextField37 = new JTextField();
    private JLabel jLabel215 = new JLabel();
    private JLabel jLabel216 = new JLabel();
    private JTextField jTextField36 = new JTextField();
    private JTextField jTextField35 = new JTextField();
    private JTextField jTextField34 = new JTextField();
    private JLabel jLabel217 = new JLabel();
    private JPanel jPanel13 = new JPanel();
    private Border border19;
    private TitledBorder titledBorder18;
    private Border border20;
    private Border border21;
    private TitledBorder titledBorder19;
    /**
     * Kro coefficients a2 to d2 in jTextField38 to 41 become kroa0, kroa1, n and kroa_R2. kroValue
     * uses them with (1 - s) in place of s.
     */
    private JTextField jTextField41 = new JTextField();
    private JLabel jLabel219 = new JLabel();
    private JTextField jTextField40 = new JTextField();
    private JTextField jTextField39 = new JTextField();
    private JTextField jTextField38 = new JTextField();
    private Border border22;
    private TitledBorder titledBorder20;
    /**
     * Viscous coupling input; the run multiplies it by porosity squared to get VisCou. The
     * coupling handlers enable it with 2.00 for Viscous or Both, and disable it with 0.0 for
     * Capillary or None.
     */
    private JTextField jTextField29 = new JTextField();
    private Border border23;
    private TitledBorder titledBorder21;
    private JLabel jLabel2112 = new JLabel();
    private Border border24;
    private TitledBorder titledBorder22;
    // save input data button
    private JButton saveInputData = new JButton();
    // open input data button
    private JButton openInputData = new JButton();
    private Border border25;
    private TitledBorder titledBorder23;
    private Border border26;
    private TitledBorder titledBorder24;
    // progress bar border
    private Border border27;
    private JLabel jLabel220 = new JLabel();
    // simulation status label border
    private Border border28;
    private JLabel jLabel2110 = new JLabel();
    private JLabel jLabel2111 = new JLabel();
    private JLabel jLabel2113 = new JLabel();
    private JPanel jPanel14 = new JPanel();
    private JPanel jPanel11 = new JPanel();
    private Border border29;
    private TitledBorder titledBorder25;
    private Border border30;
    private TitledBorder titledBorder26;
    private Border border31;
    private TitledBorder titledBorder27;
    // interactive options border
    private Border border32;
    /**
     * Solver choice. N-Raphson solves the full tridiagonal Newton system with
     * thomasAlgorithmSolution; N-Jacobi divides each residual by its diagonal entry alone.
     */
    private JRadioButton implicitNewtonRaphson = new JRadioButton();
    private JRadioButton implicitNewtonJacobi = new JRadioButton();
    // no radio button for interactive plotting
    private JRadioButton no = new JRadioButton();
    // yes radio button for interactive plotting
    private JRadioButton yes = new JRadioButton();
    private Border border33;
    private TitledBorder titledBorder28;
    // solver panel
    private JPanel jPanel15 = new JPanel();
    private Border border34;
    private TitledBorder titledBorder29;
    private Border border35;
    private TitledBorder titledBorder30;
    private Border border36;
    private TitledBorder titledBorder31;
    // viscous coupling panel
    private JPanel jPanel16 = new JPanel();
    private Border border37;
    // Scroll pane on the form
    private JScrollPane jScrollPane1 = new JScrollPane();
    
    
    // Function used to initialize the properties of the form and all
    // the elements within the form.
    private void initiate() throws Exception {
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Fluid Properties");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Reservoir Properties");
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Simulation Settings");
        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Saturation Block (Grid)");
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Hydrodynamic Effect (R12)");
        border5 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"");
        border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        border7 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder8 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Coupling Options");
        border8 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Pc Coeff");
        border9 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder10 = new TitledBorder(border9,"Events");
        border10 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder11 = new TitledBorder(border10,"Events");
        border11 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Event");
        border12 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder12 = new TitledBorder(border12,"Events");
        border13 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        border14 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder14 = new TitledBorder(BorderFactory.createEmptyBorder(),"Event");
        border15 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder15 = new TitledBorder(border15,"Viscous Coupling Term");
        border16 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        border17 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder17 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Inlet Saturation (S*)");
        border18 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Kro Coeff");
        border19 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder18 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Krw Coeff");
        border20 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Krw Coeff");
        border21 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder19 = new TitledBorder(border21,"Kro Coeff");
        border22 = BorderFactory.createEmptyBorder();
        titledBorder20 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Kro Coeff");
        border23 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder21 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Events");
        border24 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder22 = new TitledBorder(border24,"Viscous Coupling Term");
        border25 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder23 = new TitledBorder(border25,"Events");
        border26 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder24 = new TitledBorder(border26,"Events");
        border27 = new EtchedBorder(EtchedBorder.RAISED,new Color(197, 187, 178),new Color(96, 91, 87));
        border28 = BorderFactory.createEmptyBorder();
        border29 = BorderFactory.createEmptyBorder();
        titledBorder25 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Initial Conditions");
        border30 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder26 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Coupling");
        border31 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        border32 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Interactive");
        border33 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder28 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Solver ");
        border34 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        border35 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        border36 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        border37 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Viscous Coupling ");
        // With a null layout, the setBounds rectangles below are the only placement, so moving a
        // field means editing its Rectangle and its label's Rectangle together.
        jif.getContentPane().setLayout(null);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setBounds(new Rectangle(5, 2, 372, 236));
        jPanel1.setLayout(null);
        jPanel2.setLayout(null);
        jPanel2.setBounds(new Rectangle(379, 3, 221, 236));
        jPanel2.setBorder(titledBorder2);
        jPanel3.setLayout(null);
        jPanel3.setBounds(new Rectangle(4, 233, 202, 163));
        jPanel3.setBorder(titledBorder3);
        jPanel4.setLayout(null);
        jPanel4.setBorder(titledBorder25);
        jPanel4.setBounds(new Rectangle(207, 309, 166, 89));
        jif.setFont(new Font("Dialog", Font.BOLD, 12));
        jif.setResizable(true);
        jif.setTitle("Simulation Setting");
        runSimulation.setText("Run Simulation");
        // Each listener just forwards to a named handler method, so the behaviour lives in the
        // handlers and rewiring only touches these anonymous classes.
        runSimulation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                runSimulation_actionPerformed(e);
            }
        });
        runSimulation.setBorder(BorderFactory.createEtchedBorder());
        runSimulation.setMnemonic('R');
        runSimulation.setBounds(new Rectangle(662, 340, 124, 17));
        jTextField1.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField1.setText("0.0");
        jTextField1.setBounds(new Rectangle(127, 14, 57, 24));
        jTextField2.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField2.setText("0.0");
        jTextField2.setBounds(new Rectangle(127, 44, 57, 24));
        jTextField3.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField3.setText("0.0");
        jTextField3.setBounds(new Rectangle(127, 75, 57, 24));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel1.setText("Oil Density (Kg/m^3)");
        jLabel1.setBounds(new Rectangle(10, 16, 108, 29));
        jTextField4.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField4.setText("0.0010");
        jTextField4.setBounds(new Rectangle(127, 105, 57, 24));
        jLabel2.setBounds(new Rectangle(10, 47, 114, 29));
        jLabel2.setText("Water Density (Kg/m^3)");
        jLabel2.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel3.setBounds(new Rectangle(10, 77, 108, 29));
        jLabel3.setText("Oil Viscosity (Pa.s)");
        jLabel3.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel4.setBounds(new Rectangle(10, 108, 108, 29));
        jLabel4.setText("Water Viscosity (Pa.s)");
        jLabel4.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel5.setBounds(new Rectangle(10, 139, 108, 29));
        jLabel5.setText("Imbibition Time (sec)");
        jLabel5.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel7.setBounds(new Rectangle(10, 169, 112, 29));
        jLabel7.setText("Flow No. of Time Step");
        jLabel7.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField5.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField5.setText("0.0");
        jTextField5.setBounds(new Rectangle(127, 135, 57, 24));
        jTextField7.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField7.setText("0.0");
        jTextField7.setBounds(new Rectangle(127, 166, 57, 24));
        jTextField13.setBounds(new Rectangle(308, 167, 57, 24));
        jTextField13.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField13.setText("0.00001");
        jTextField12.setBounds(new Rectangle(308, 136, 57, 24));
        jTextField12.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField12.setText("2000");
        jTextField11.setBounds(new Rectangle(308, 106, 57, 24));
        jTextField11.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField11.setText("0.0");
        jTextField10.setBounds(new Rectangle(308, 76, 57, 24));
        jTextField10.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField10.setText("0.0");
        jTextField9.setBounds(new Rectangle(308, 45, 57, 24));
        jTextField9.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField9.setText("0.0");
        jTextField8.setBounds(new Rectangle(308, 15, 57, 24));
        jTextField8.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField8.setText("0.0");
        jLabel8.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel8.setText("Length (m)");
        jLabel8.setBounds(new Rectangle(8, 16, 126, 29));
        jLabel9.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel9.setText("Flow Covg. Tolerance");
        jLabel9.setBounds(new Rectangle(191, 170, 112, 29));
        jLabel10.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel10.setText("Flow Count Tolerance");
        jLabel10.setBounds(new Rectangle(191, 140, 108, 29));
        jLabel11.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel11.setText("Sor (fraction)");
        jLabel11.setBounds(new Rectangle(191, 109, 108, 29));
        jLabel12.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel12.setText("Swi (fraction)");
        jLabel12.setBounds(new Rectangle(191, 78, 108, 29));
        jLabel13.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel13.setText("Eff.K to Wat. (m^2)");
        jLabel13.setBounds(new Rectangle(191, 48, 122, 29));
        jLabel14.setBounds(new Rectangle(191, 17, 117, 29));
        jLabel14.setText("Eff.K to Oil (m^2)");
        jLabel14.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel14.setToolTipText("");
        jTextField14.setBounds(new Rectangle(151, 21, 57, 16));
        jTextField14.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField14.setText("0.0");
        jTextField15.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField15.setText("0.0");
        jTextField15.setBounds(new Rectangle(151, 47, 57, 16));
        jTextField16.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField16.setText("0.0");
        jTextField16.setBounds(new Rectangle(151, 72, 57, 16));
        jLabel15.setToolTipText("");
        jLabel15.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel15.setText("Thickness (m)");
        jLabel15.setBounds(new Rectangle(10, 42, 117, 29));
        jTextField17.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField17.setText("0.0");
        jTextField17.setBounds(new Rectangle(151, 98, 57, 16));
        jLabel16.setBounds(new Rectangle(10, 67, 117, 29));
        jLabel16.setText("Height/Elevation (m)");
        jLabel16.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField18.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField18.setText("0.0");
        jTextField18.setBounds(new Rectangle(151, 123, 57, 16));
        jLabel17.setBounds(new Rectangle(10, 196, 136, 29));
        jLabel17.setText("Kro Fit Eq. (1 or 2)");
        jLabel17.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel18.setBounds(new Rectangle(10, 93, 117, 29));
        jLabel18.setText("Porosity (fraction)");
        jLabel18.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel19.setBounds(new Rectangle(10, 119, 117, 29));
        jLabel19.setText("Inclination (Degrees)");
        jLabel19.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel20.setBounds(new Rectangle(10, 170, 145, 29));
        jLabel20.setText("Krw Fit Eq. (1 or 2)");
        jLabel20.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel21.setBounds(new Rectangle(10, 145, 117, 29));
        jLabel21.setText("Ac,area of Pc curve(Pa)");
        jLabel21.setFont(new Font("Dialog", Font.BOLD, 9));
        jLabel21.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField19.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField19.setText("0.0");
        jTextField19.setBounds(new Rectangle(151, 149, 57, 16));
        jTextField20.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField20.setText("2.0");
        jTextField20.setBounds(new Rectangle(151, 174, 57, 16));
        jTextField21.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField21.setToolTipText("");
        jTextField21.setText("2.0");
        jTextField21.setBounds(new Rectangle(151, 200, 57, 16));
        jButton5.setBounds(new Rectangle(85, 197, 219, 24));
        jButton5.setBorder(BorderFactory.createEtchedBorder());
        jButton5.setMnemonic('C');
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton5_actionPerformed(e);
            }
        });
        jButton5.setText("Clear Fluid Properties");
        stopSimulation.setBounds(new Rectangle(662, 320, 124, 17));
        stopSimulation.setBorder(BorderFactory.createEtchedBorder());
        stopSimulation.setToolTipText("");
        stopSimulation.setMnemonic('U');
        stopSimulation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopSimulation_actionPerformed(e);
            }
        });
        stopSimulation.setText("Stop Simulation");
        jPanel7.setLayout(null);
        jPanel7.setBounds(new Rectangle(4, 79, 187, 76));
        jPanel7.setBorder(titledBorder4);
        jTextField22.setBounds(new Rectangle(115, 37, 51, 18));
        jTextField22.setText("0.00");
        // Starts disabled to match the default R12=1 selection; r12_actionPerformed enables it.
        jTextField22.setEnabled(false);
        jTextField22.setBorder(BorderFactory.createLineBorder(Color.black));
        jLabel22.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel22.setText("Value of a for  R12");
        jLabel22.setBounds(new Rectangle(17, 31, 94, 29));
        // The block-number field starts disabled, so in normal use it changes through the slider
        // or a loaded file. Its action listener fires only when Enter is pressed while the field
        // is enabled.
        jTextField23.setEnabled(false);
        jTextField23.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField23.setText("10");
        jTextField23.setBounds(new Rectangle(116, 53, 57, 16));
        jTextField23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jTextField23_actionPerformed(e);
            }
        });
        jLabel23.setBounds(new Rectangle(16, 48, 69, 29));
        jLabel23.setText("Block Number");
        jLabel23.setFont(new Font("Dialog", Font.BOLD, 10));
        // The slider range of 10 to 500, default 10, bounds the grid chosen through it; arrays
        // sized bNum + 1 then hold 11 to 501 nodes.
        jSlider1.setMajorTickSpacing(10);
        jSlider1.setMinimum(10);
        jSlider1.setMaximum(500);
        jSlider1.setMinorTickSpacing(1);
        jSlider1.setPaintTicks(true);
        jSlider1.setValue(10);
        jSlider1.setBorder(BorderFactory.createEtchedBorder());
        jSlider1.setBounds(new Rectangle(15, 18, 159, 31));
        jSlider1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                jSlider1_actionChange(e);
            }
        });
        jPanel9.setBorder(border32);
        jPanel9.setBounds(new Rectangle(207, 234, 80, 68));
        jPanel9.setLayout(null);
        no.setBounds(new Rectangle(10, 22, 65, 12));
        no.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                no_actionPerformed(e);
            }
        });
        no.setText("No");
        no.setMnemonic('S');
        no.setBorder(null);
        no.setFont(new Font("Dialog", Font.BOLD, 10));
        yes.setBounds(new Rectangle(10, 45, 65, 12));
        yes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                yes_actionPerformed(e);
            }
        });
        yes.setText("Yes");
        yes.setMnemonic('U');
        // Live plotting is on by default. The run checks yes.isSelected() on every Newton
        // iteration and after each time step.
        yes.setSelected(true);
        yes.setBorder(null);
        yes.setFont(new Font("Dialog", Font.BOLD, 10));
        jPanel8.setBorder(titledBorder9);
        jPanel8.setBounds(new Rectangle(609, 128, 110, 113));
        clearAll.setBounds(new Rectangle(662, 301, 124, 17));
        clearAll.setBorder(BorderFactory.createEtchedBorder());
        clearAll.setMnemonic('L');
        clearAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearAll_actionPerformed(e);
            }
        });
        clearAll.setText("Clear All");
        r12.setFont(new Font("Dialog", Font.BOLD, 10));
        r12.setBorder(null);
        r12.setMnemonic('C');
        r12.setText("Compute R12");
        r12.setBounds(new Rectangle(12, 21, 86, 13));
        r12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                r12_actionPerformed(e);
            }
        });
        jRadioButton2.setBounds(new Rectangle(113, 21, 61, 13));
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioButton2_actionPerformed(e);
            }
        });
        jRadioButton2.setText(" R12=1");
        jRadioButton2.setMnemonic('R');
        // R12=1 is the default, which keeps jTextField22 at 0.00 so rOneTwo is 1 at every node.
        jRadioButton2.setSelected(true);
        jRadioButton2.setBorder(null);
        jRadioButton2.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField24.setBounds(new Rectangle(110, 24, 40, 20));
        jTextField24.setText("0.1");
        jTextField24.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField25.setBounds(new Rectangle(110, 56, 40, 20));
        jTextField25.setText("0.1");
        jTextField25.setBorder(BorderFactory.createLineBorder(Color.black));
        jLabel24.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel24.setText("Assumed f(n+1)");
        jLabel24.setBounds(new Rectangle(9, 19, 96, 29));
        jLabel25.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel25.setText("f(S,t) When t=0");
        jLabel25.setBounds(new Rectangle(9, 50, 96, 29));
        viscousCoupling.setFont(new Font("Dialog", Font.BOLD, 10));
        viscousCoupling.setBorder(null);
        viscousCoupling.setMnemonic('0');
        // Viscous is the default coupling, and couplingSelection starts as 'v' to match.
        viscousCoupling.setSelected(true);
        viscousCoupling.setText("Viscous");
        viscousCoupling.setBounds(new Rectangle(743, 147, 65, 23));
        viscousCoupling.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                viscousCoupling_actionPerformed(e);
            }
        });
        capillaryCoupling.setFont(new Font("Dialog", Font.BOLD, 10));
        capillaryCoupling.setBorder(null);
        capillaryCoupling.setMnemonic('0');
        capillaryCoupling.setText("Capillary");
        capillaryCoupling.setBounds(new Rectangle(743, 168, 65, 23));
        capillaryCoupling.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                capillaryCoupling_actionPerformed(e);
            }
        });
        bothCouplings.setFont(new Font("Dialog", Font.BOLD, 10));
        bothCouplings.setBorder(null);
        bothCouplings.setActionCommand("bothCouplings");
        bothCouplings.setMnemonic('C');
        bothCouplings.setText("Both");
        bothCouplings.setBounds(new Rectangle(743, 189, 65, 23));
        bothCouplings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bothCouplings_actionPerformed(e);
            }
        });
        noCoupling.setFont(new Font("Dialog", Font.BOLD, 10));
        noCoupling.setBorder(null);
        noCoupling.setMnemonic('C');
        noCoupling.setText("None");
        noCoupling.setBounds(new Rectangle(743, 210, 65, 23));
        noCoupling.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                noCoupling_actionPerformed(e);
            }
        });
        jPanel5.setBorder(titledBorder26);
        jPanel5.setBounds(new Rectangle(723, 127, 94, 113));
        Fixed.setFont(new Font("Dialog", Font.BOLD, 10));
        Fixed.setBorder(null);
        Fixed.setSelected(false);
        Fixed.setMnemonic('0');
        Fixed.setText("Fixed");
        Fixed.setVisible(true);
        Fixed.setBounds(new Rectangle(401, 266, 63, 20));
        Fixed.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Fixed_actionPerformed(e);
            }
        });
        Changeable.setFont(new Font("Dialog", Font.BOLD, 10));
        Changeable.setBorder(null);
        // Changeable is the default. The run also forces it on at start, so every run begins with
        // the inlet-saturation search.
        Changeable.setSelected(true);
        Changeable.setMnemonic('0');
        Changeable.setText("Changeable");
        Changeable.setBounds(new Rectangle(484, 266, 103, 20));
        Changeable.setVisible(true);
        Changeable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Changeable_actionPerformed(e);
            }
        });
        jTextField27.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField27.setText("0.001");
        jTextField27.setBounds(new Rectangle(521, 290, 97, 20));
        jTextField28.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField28.setText("0.50");
        jTextField28.setBounds(new Rectangle(521, 313, 97, 20));
        jTextField28.setEnabled(false);
        jLabel29.setBounds(new Rectangle(401, 285, 120, 29));
        jLabel29.setText("MBE CheckRatio (%)");
        jLabel29.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel210.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel210.setText("Initial Assumed S*");
        jLabel210.setBounds(new Rectangle(401, 312, 124, 29));
        jPanel10.setBorder(titledBorder17);
        jPanel10.setBounds(new Rectangle(382, 241, 246, 100));
        jTextField30.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField30.setText("0.00");
        jTextField30.setBounds(new Rectangle(644, 146, 56, 19));
        jTextField31.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField31.setText("0.00");
        jTextField31.setBounds(new Rectangle(644, 167, 56, 19));
        jTextField32.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField32.setText("0.00");
        jTextField32.setBounds(new Rectangle(644, 189, 56, 19));
        jTextField33.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField33.setText("0.00");
        jTextField33.setBounds(new Rectangle(644, 210, 56, 19));
        jLabel27.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel27.setText("a0");
        jLabel27.setBounds(new Rectangle(616, 150, 12, 15));
        jLabel211.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel211.setText("b0");
        jLabel211.setBounds(new Rectangle(616, 172, 12, 15));
        jLabel212.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel212.setText("d0");
        jLabel212.setBounds(new Rectangle(616, 216, 12, 15));
        jLabel213.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel213.setText("c0");
        jLabel213.setBounds(new Rectangle(616, 194, 12, 15));
        jLabel214.setBounds(new Rectangle(619, 69, 28, 29));
        jLabel214.setText("c1");
        jLabel214.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField37.setBounds(new Rectangle(644, 95, 56, 19));
        jTextField37.setText("0.00");
        jTextField37.setBorder(BorderFactory.createLineBorder(Color.black));
        jLabel215.setBounds(new Rectangle(619, 91, 30, 29));
        jLabel215.setText("d1");
        jLabel215.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel216.setBounds(new Rectangle(619, 46, 30, 29));
        jLabel216.setText("b1");
        jLabel216.setFont(new Font("Dialog", Font.BOLD, 10));
        jTextField36.setBounds(new Rectangle(644, 72, 56, 19));
        jTextField36.setText("0.00");
        jTextField36.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField35.setBounds(new Rectangle(644, 49, 56, 19));
        jTextField35.setText("0.00");
        jTextField35.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField34.setBounds(new Rectangle(644, 26, 56, 19));
        jTextField34.setText("0.00");
        jTextField34.setBorder(BorderFactory.createLineBorder(Color.black));
        jLabel217.setBounds(new Rectangle(619, 22, 30, 29));
        jLabel217.setText("a1");
        jLabel217.setFont(new Font("Dialog", Font.BOLD, 10));
        jPanel13.setBorder(border20);
        jPanel13.setBounds(new Rectangle(608, 2, 110, 124));
        jTextField41.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField41.setText("0.00");
        jTextField41.setBounds(new Rectangle(755, 99, 46, 19));
        jLabel219.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel219.setText("a2");
        jLabel219.setBounds(new Rectangle(736, 28, 13, 15));
        jTextField40.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField40.setText("0.00");
        jTextField40.setBounds(new Rectangle(755, 73, 46, 19));
        jTextField39.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField39.setText("0.00");
        jTextField39.setBounds(new Rectangle(755, 49, 46, 19));
        jTextField38.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField38.setText("0.00");
        jTextField38.setBounds(new Rectangle(755, 24, 46, 19));
        jTextField29.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField29.setText("0.00");
        jTextField29.setBounds(new Rectangle(549, 364, 61, 19));
        jLabel2112.setBounds(new Rectangle(396, 360, 143, 29));
        jLabel2112.setText("Viscous Coupling Value");
        jLabel2112.setFont(new Font("Dialog", Font.BOLD, 10));
        saveInputData.setBounds(new Rectangle(662, 261, 124, 17));
        saveInputData.setBorder(BorderFactory.createEtchedBorder());
        saveInputData.setToolTipText("");
        saveInputData.setActionCommand("Save Input Data");
        saveInputData.setMnemonic('S');
        saveInputData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveInputData_actionPerformed(e);
            }
        });
        saveInputData.setText("Save Input Data");
        openInputData.setText("Open Input Data");
        openInputData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openInputData_actionPerformed(e);
            }
        });
        openInputData.setMnemonic('O');
        openInputData.setActionCommand("Save Input Data");
        openInputData.setToolTipText("");
        openInputData.setBorder(BorderFactory.createEtchedBorder());
        openInputData.setBounds(new Rectangle(662, 281, 124, 17));
        jProgressBar1.setBorder(border27);
        jProgressBar1.setToolTipText("Simulation run status");
        jProgressBar1.setMaximum(30);
        jProgressBar1.setBounds(new Rectangle(641, 385, 173, 10));
        jLabel220.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel220.setBorder(border28);
        jLabel220.setText("        Simulation Run Status");
        jLabel220.setBounds(new Rectangle(645, 375, 161, 13));
        jLabel2110.setBounds(new Rectangle(736, 50, 15, 15));
        jLabel2110.setText("b2");
        jLabel2110.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel2111.setBounds(new Rectangle(736, 74, 13, 15));
        jLabel2111.setText("c2");
        jLabel2111.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel2113.setBounds(new Rectangle(736, 100, 13, 15));
        jLabel2113.setText("d2");
        jLabel2113.setFont(new Font("Dialog", Font.BOLD, 10));
        jPanel14.setBounds(new Rectangle(720, 3, 97, 123));
        jPanel14.setBorder(border18);
        jPanel11.setBounds(new Rectangle(639, 240, 176, 131));
        jPanel11.setBorder(border11);
        implicitNewtonRaphson.setFont(new Font("Dialog", Font.BOLD, 10));
        implicitNewtonRaphson.setBorder(null);
        // N-Raphson is the default solver in the SolutionMethod group.
        implicitNewtonRaphson.setSelected(true);
        implicitNewtonRaphson.setMnemonic('0');
        implicitNewtonRaphson.setText("N-Raphson ");
        implicitNewtonRaphson.setVisible(true);
        implicitNewtonRaphson.setBounds(new Rectangle(295, 267, 73, 13));
        implicitNewtonJacobi.setFont(new Font("Dialog", Font.BOLD, 10));
        implicitNewtonJacobi.setBorder(null);
        implicitNewtonJacobi.setMnemonic('0');
        implicitNewtonJacobi.setText("N-Jacobi");
        implicitNewtonJacobi.setBounds(new Rectangle(295, 284, 73, 13));
        jPanel15.setBorder(titledBorder29);
        jPanel15.setVisible(true);
        jPanel15.setBounds(new Rectangle(288, 234, 91, 68));
        jPanel15.setBorder(titledBorder28);
        jPanel16.setBorder(border37);
        jPanel16.setBounds(new Rectangle(383, 342, 247, 56));
        jif.getContentPane().add(jPanel1, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(jLabel4, null);
        jPanel1.add(jLabel5, null);
        jPanel1.add(jLabel6, null);
        jPanel1.add(jLabel7, null);
        jPanel1.add(jTextField1, null);
        jPanel1.add(jTextField3, null);
        jPanel1.add(jTextField2, null);
        jPanel1.add(jTextField4, null);
        jPanel1.add(jTextField5, null);
        jPanel1.add(jTextField6, null);
        jPanel1.add(jTextField7, null);
        jPanel1.add(jTextField13, null);
        jPanel1.add(jTextField12, null);
        jPanel1.add(jTextField11, null);
        jPanel1.add(jTextField10, null);
        jPanel1.add(jTextField9, null);
        jPanel1.add(jTextField8, null);
        jPanel1.add(jLabel9, null);
        jPanel1.add(jLabel10, null);
        jPanel1.add(jLabel11, null);
        jPanel1.add(jLabel12, null);
        jPanel1.add(jLabel13, null);
        jPanel1.add(jLabel14, null);
        jPanel1.add(jButton5, null);
        jif.getContentPane().add(jPanel3, null);
        jPanel6.setBounds(new Rectangle(4, 18, 184, 62));
        jPanel6.setLayout(null);
        jPanel6.add(jTextField22, null);
        jPanel6.setBorder(titledBorder6);
        jPanel6.add(jLabel22, null);
        jPanel6.add(r12, null);
        jPanel6.add(jRadioButton2, null);
        jPanel3.add(jPanel7, null);
        jPanel7.add(jSlider1, null);
        jPanel7.add(jTextField23, null);
        jPanel7.add(jLabel23, null);
        jPanel3.add(jPanel6, null);
        jif.getContentPane().add(jPanel2, null);
        jPanel2.add(jLabel17, null);
        jPanel2.add(jLabel18, null);
        jPanel2.add(jLabel19, null);
        jPanel2.add(jLabel20, null);
        jPanel2.add(jLabel21, null);
        jPanel2.add(jLabel16, null);
        jPanel2.add(jLabel15, null);
        jPanel2.add(jLabel8, null);
        jPanel2.add(jTextField16, null);
        jPanel2.add(jTextField14, null);
        jPanel2.add(jTextField15, null);
        jPanel2.add(jTextField17, null);
        jPanel2.add(jTextField18, null);
        jPanel2.add(jTextField19, null);
        jPanel2.add(jTextField20, null);
        jPanel2.add(jTextField21, null);
        jPanel9.add(no, null);
        jPanel9.add(yes, null);
        // Components added earlier sit above later ones in Swing's stacking order. The fields,
        // labels and buttons are added to the content pane before the panels that frame them
        // (jPanel5, jPanel8, jPanel10, jPanel11, jPanel13, jPanel14, jPanel15, jPanel16), so they
        // stay visible on top of those panels.
        jif.getContentPane().add(saveInputData, null);
        jif.getContentPane().add(openInputData, null);
        jif.getContentPane().add(clearAll, null);
        jif.getContentPane().add(stopSimulation, null);
        jif.getContentPane().add(runSimulation, null);
        jif.getContentPane().add(jPanel11, null);
        jif.getContentPane().add(jLabel220, null);
        jif.getContentPane().add(jProgressBar1, null);
        jif.getContentPane().add(viscousCoupling, null);
        jif.getContentPane().add(capillaryCoupling, null);
        jif.getContentPane().add(bothCouplings, null);
        jif.getContentPane().add(noCoupling, null);
        jif.getContentPane().add(jPanel5, null);
        jif.getContentPane().add(jTextField39, null);
        jif.getContentPane().add(jTextField40, null);
        jif.getContentPane().add(jLabel219, null);
        jif.getContentPane().add(jTextField41, null);
        jif.getContentPane().add(jTextField38, null);
        jif.getContentPane().add(jLabel2110, null);
        jif.getContentPane().add(jLabel2111, null);
        jif.getContentPane().add(jLabel2113, null);
        jif.getContentPane().add(jPanel14, null);
        jif.getContentPane().add(Fixed, null);
        jif.getContentPane().add(Changeable, null);
        // InletSaturation, R12, Interactive, Coupling and SolutionMethod make each set of radio
        // buttons mutually exclusive. The simulation reads isSelected() on these buttons directly,
        // so only one branch of each choice can apply.
        InletSaturation.add(Fixed);
        InletSaturation.add(Changeable);
        jif.getContentPane().add(jLabel210, null);
        jif.getContentPane().add(jLabel29, null);
        jif.getContentPane().add(jTextField27, null);
        jif.getContentPane().add(jTextField28, null);
        jif.getContentPane().add(jPanel10, null);
        jif.getContentPane().add(jTextField30, null);
        jif.getContentPane().add(jLabel213, null);
        jif.getContentPane().add(jTextField31, null);
        jif.getContentPane().add(jTextField32, null);
        jif.getContentPane().add(jTextField33, null);
        jif.getContentPane().add(jLabel212, null);
        jif.getContentPane().add(jLabel211, null);
        jif.getContentPane().add(jLabel27, null);
        jif.getContentPane().add(jPanel8, null);
        jif.getContentPane().add(jTextField35, null);
        jif.getContentPane().add(jLabel217, null);
        jif.getContentPane().add(jTextField34, null);
        jif.getContentPane().add(jLabel216, null);
        jif.getContentPane().add(jLabel214, null);
        jif.getContentPane().add(jTextField36, null);
        jif.getContentPane().add(jTextField37, null);
        jif.getContentPane().add(jLabel215, null);
        jif.getContentPane().add(jPanel13, null);
        jif.getContentPane().add(jPanel4, null);
        jPanel4.add(jLabel24, null);
        jPanel4.add(jLabel25, null);
        jPanel4.add(jTextField24, null);
        jPanel4.add(jTextField25, null);
        jif.getContentPane().add(jPanel9, null);
        R12.add(r12);
        R12.add(jRadioButton2);
        Interactive.add(no);
        Interactive.add(yes);
        Coupling.add(viscousCoupling);
        Coupling.add(capillaryCoupling);
        Coupling.add(bothCouplings);
        Coupling.add(noCoupling);
        jif.getContentPane().add(implicitNewtonJacobi, null);
        jif.getContentPane().add(implicitNewtonRaphson, null);
        jif.getContentPane().add(jPanel15, null);
        jif.getContentPane().add(jTextField29, null);
        jif.getContentPane().add(jLabel2112, null);
        jif.getContentPane().add(jPanel16, null);
        SolutionMethod.add(implicitNewtonRaphson);
        SolutionMethod.add(implicitNewtonJacobi);
        jif.getContentPane().add(jScrollPane1);
        jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jif.setClosable(true);
        jif.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        jif.setResizable(false);
        jif.setOpaque(true);
    }
    
    // button to clear the entries in the fluid properties.
    void jButton5_actionPerformed(ActionEvent e) {
        // Indices 1 to 13 of jTextFieldArray are jTextField1 to jTextField13, which are every
        // field in the Fluid Properties panel. That includes its right column of permeabilities,
        // residual saturations and both tolerances. Index 0 repeats jTextField1 and is skipped.
        for (int i = 1; i < 14; i++) {
            jTextFieldArray[i].setText("");
        }
        
    }
    
    // flag to confirm if the stop simulation button has been pressed. Volatile, since the Stop
    // button's thread writes it while the run's worker reads it.
    volatile boolean isStop = true;
    
    // Function run when the stop simulation button is pressed.
    void stopSimulation_actionPerformed(ActionEvent e) {
        // Acts only while a run is active, that is while isStop is false. The flag is set from a
        // short-lived thread, and the worker sees it the next time a loop checks isStop, so the
        // work in progress finishes first.
        if (isStop == false) {
            new Thread(new Runnable() {
                public void run() {
                    isStop = true;
                }
            }).start();
            jProgressBar1.setIndeterminate(false);
            // The dialog blocks this handler until it is closed, while the worker keeps running
            // until its next check of isStop.
            JOptionPane.showMessageDialog(null,
                    "Simulation has been interrupted. Try again!");
        }
    }
    
    // Function to clear all of the fields within the form.
    void clearAll_actionPerformed(ActionEvent e) {
        // Blanks entries 1 to 43 of jTextFieldArray, which is every numbered input field including
        // the control-options ones. Radio selections are left as they are. A run started with
        // blank fields fails parsing and shows the missing-input message.
        for (int i = 1; i < jTextFieldArray.length; i++) {
            jTextFieldArray[i].setText("");
        }
    }
    
    // Function to get the value from the block number slider.
    void jSlider1_actionChange(ChangeEvent e) {
        // Runs on every slider movement, including the moves made by setValue in
        // jTextField23_actionPerformed and openInputData_actionPerformed. It writes the slider's
        // value back into jTextField23 as text.
        valueOfSlide = jSlider1.getValue();
        jTextField23.setText(String.valueOf(valueOfSlide));
    }
    
    // Function called when the block number field is edited.
    void jTextField23_actionPerformed(ActionEvent e) {
        // Runs when Enter is pressed in the block-number field. Text that is not an integer makes
        // parseInt throw NumberFormatException out of this handler, and the slider stays as it
        // was.
        valueOfSlide = Integer.parseInt(jTextField23.getText());
        // JSlider keeps its value inside 10 to 500, so a typed 5 gives 10; when the value changes,
        // the change listener rewrites the field with the slider's value.
        jSlider1.setValue(valueOfSlide);
    }
    
    // Function called when the "use R12=1" option is selected.
    void jRadioButton2_actionPerformed(ActionEvent e) {
        // With 0.00 in jTextField22, rOneTwo gives 1 at every node, so fOfS, gOfS and cOfS reduce
        // to their R12=1 forms.
        jTextField22.setText("0.00");
        jTextField22.setEnabled(false);
        r12Selection = '0';
    }
    
    // Function called when the "compute R12" option is selected.
    void r12_actionPerformed(ActionEvent e) {
        // 0.05 is the default a. For example, at saturation 0.5 it gives rOneTwo = 1 - 0.05 × 0.5
        // = 0.975.
        jTextField22.setText("0.05");
        jTextField22.setEnabled(true);
        r12Selection = '1';
    }
    
    // Action called when the "no" option of the interactive options is selected.
    void no_actionPerformed(ActionEvent e) {
        // Both Interactive handlers enable both solver buttons. The Yes/No choice itself is read
        // during the run through yes.isSelected().
        implicitNewtonRaphson.setEnabled(true);
        implicitNewtonJacobi.setEnabled(true);
    }
    
    // Action called when the "yes" option of the interactive options is selected.
    void yes_actionPerformed(ActionEvent e) {
        implicitNewtonRaphson.setEnabled(true);
        implicitNewtonJacobi.setEnabled(true);
    }
    
    // Action called when the "no coupling" option is selected.
    void noCoupling_actionPerformed(ActionEvent e) {
        // None: alphaOne and alphaTwo become 1 everywhere, so the VisCou value no longer matters
        // and the field is zeroed and disabled.
        jTextField29.setText("0.0");
        jTextField29.setEnabled(false);
        couplingSelection = 'n';
    }
    
    /**
     * Both: 2.00 becomes VisCou = 2.00 × porosity²; with porosity 0.2 that is 0.08, and it scales
     * the viscous part of the alpha factors, which are then multiplied by (1 - porosity).
     */
    void bothCouplings_actionPerformed(ActionEvent e) {
        jTextField29.setEnabled(true);
        couplingSelection = 'b';
        jTextField29.setText("2.00");
    }
    
    /**
     * Capillary: both alpha factors become 1 - porosity, which does not depend on VisCou, so the
     * field is zeroed and disabled.
     */
    void capillaryCoupling_actionPerformed(ActionEvent e) {
        jTextField29.setEnabled(false);
        couplingSelection = 'c';
        jTextField29.setText("0.0");
    }
    
    /**
     * Viscous: alpha factors use VisCou without the (1 - porosity) multiplier. The field is
     * re-enabled with the 2.00 default.
     */
    void viscousCoupling_actionPerformed(ActionEvent e) {
        jTextField29.setEnabled(true);
        couplingSelection = 'v';
        jTextField29.setText("2.00");
    }
    
    /**
     * Selects None from code. setSelected does not fire ActionEvents, so this repeats the resets
     * that noCoupling_actionPerformed would make.
     */
    void relative_actionPerformed(ActionEvent e) {
        noCoupling.setSelected(true);
        jTextField29.setText("0.0");
        jTextField29.setEnabled(false);
        couplingSelection = 'n';
    }
    
    // This Action Occurs When InletSaturation is chosen
    void Fixed_actionPerformed(ActionEvent e) {
        // When the run switches to Fixed, it uses setSelected, which does not call this handler,
        // so jTextField27 stays enabled in that case. The user-chosen Fixed disables it and
        // records 'f' for saving.
        jTextField27.setText("0.001");
        jTextField27.setEnabled(false);
        insSelection = 'f';
    }
    
    // This Action Occurs When InletSaturation is chosen
    void Changeable_actionPerformed(ActionEvent e) {
        // Records 'c' for saving and re-enables the epsV field with its 0.001 default.
        jTextField27.setText("0.001");
        jTextField27.setEnabled(true);
        insSelection = 'c';
    }
    
    // Labels of the control options form
    JLabel jLabel35 = new JLabel();
    
    JLabel jLabel36 = new JLabel();
    
    JLabel jLabel37 = new JLabel();
    
    // Field to edit with the Pc fit equation number.
    JTextField jTextField44 = new JTextField();
    
    // Field to edit with the distance to print at.
    JTextField jTextField42 = new JTextField();
    
    // Field to edit with the timestep to print until.
    JTextField jTextField43 = new JTextField();
    
    // Panel for the Pc fitting type.
    JPanel jPanel12 = new JPanel();
    
    // Pc fitting type border.
    Border border38 = BorderFactory.createEtchedBorder(Color.white, new Color(
            134, 134, 134));
            
    /**
     * Titled border that names the Pc fitting panel jPanel12.
     */
    Border border39 = new TitledBorder(border38, "Pc Fitting Type");
    
    Border border40 = BorderFactory.createEtchedBorder(Color.white, new Color(
            134, 134, 134));
            
    Border border41 = new TitledBorder(border40, "Output Options");
    
    /**
     * Output options panel; it holds the labels and fields for PrintDis and PrintTimeStep.
     */
    JPanel jPanel17 = new JPanel();
    
    Border border42 = BorderFactory.createEtchedBorder(Color.white, new Color(
            134, 134, 134));
            
    Border border43 = new TitledBorder(border42, "Output Options");
    
    // Fluid properties
    // Density of non-wetting fluid.
    double nwDensity;
    // Density of wetting fluid.
    double wDensity;
    // Viscosity of non-wetting fluid.
    double nwVis;
    // Viscosity of wetting fluid.
    double wVis;
    // Time the wetting flows into the domain.
    double injTime;
    // Wetting fluid flow rate
    double wInjRate;
    
    // Flow tolerance value.
    double flowTolerance;
    
    // Flow iteration number.
    int flowIterationNumber;
    // Block number
    int bNum;
    // Flow count tolerance value.
    int flowCountTolerance;
    
    /**
     * Reset to 0 at the start of each run.
     */
    int printcounter;
    
    // Effective permeability to the non-wetting fluid.
    double effKnw;
    // Effective permeability to the wetting fluid.
    double effKw;
    
    // Irreducible wetting saturation.
    double Swi;
    
    // Irreducible non-wetting saturation.
    double Sor;
    
    /**
     * l, t and h hold jTextField14, 15 and 16. qNull uses t × h as a cross-section and l as a
     * length, tNull uses l squared, and ng divides qNulll by t and by h.
     */
    double l;
    double t;
    double h;
    /**
     * Used by tNull, by the capillary and both-couplings alpha factors as (1 - porosity), and
     * squared when VisCou is computed.
     */
    double porosity;
    /**
     * Angle in degrees. ng converts it with sin(π·inc/180), so 0 makes ng, and with it the gravity
     * term in gOfS, zero.
     */
    double inc;
    /**
     * The fit types are compared with == 1. Any other value, such as the default 2.0, selects the
     * polynomial form in krwValue and kroValue.
     */
    double KrwFitType;
    double KroFitType;
    double Ac;
    /**
     * 2 selects the cubic form in deltaPIc and 1 the rational form. Any other value leaves
     * deltaPIc, and so cOfS, at zero.
     */
    double PcFitType;
    /**
     * A time step is printed when normalizedDis[0] lies in [PrintDis, PrintDis + 0.001]. It is
     * also printed when timeDivision is at most PrintTimeStep, and always on the last step.
     */
    double PrintDis;
    double PrintTimeStep;
    double R_12a;
    /**
     * jTextField29 × porosity². It is used only by the viscous and both-couplings branches of
     * alphaOne and alphaTwo.
     */
    double VisCou;
    double pca0;
    double pca1;
    double pca2;
    double pca3;
    double krwa0;
    double krwa1;
    /**
     * With fit type 1, m is the exponent on s in the Krw formula; otherwise it is the s^3
     * coefficient. n plays the same two roles for Kro with (1 - s).
     */
    double m;
    double krwa_R2;
    double kroa0;
    double kroa1;
    double n;
    double kroa_R2;
    double InitialF;
    double Assumed_f;
    /**
     * Set to 0.00 at run start; zetta adds the first step's distance increments to it.
     */
    double InitialDis;
	double epsV;
    /**
     * Candidate inlet saturation from the search. It is copied into inletS1, and the coefficients
     * are rebuilt, before the next solve.
     */
    double inletS2;
    /**
     * Grid step of the current grid, deltaS(inletS1). It sets sat1 and enters xettaOfS, zetta and
     * dis.
     */
    double deltaS1;
    double deltaS2;
	/**
	 * Current inlet (top-node) saturation. It is static, so all instances share it. Each run, and
	 * each restart, sets it back to 0.485 before the search moves it.
	 */
	static double inletS1;
    /**
     * Static run number used in the output file name. It grows by one per run and skips numbers
     * whose file already exists.
     */
    static  double RunNum;
    /**
     * Divisor of Increamental in the inlet search. It is reset to 1 each time step and doubled
     * whenever the search reverses direction. Example: Increamental 0.04 after two reversals gives
     * setUnit 4 and steps of 0.01.
     */
    static  double setUnit;
    /**
     * counterG and counterL remember whether the last inlet move was up or down. Moving the
     * opposite way doubles setUnit.
     */
    boolean counterG;
    boolean counterL;
    /**
     * Set when the run switches to Fixed. It makes the next Fixed step call zetta with copyETime
     * twice and the interpolated distances copyDisTime, then it is cleared.
     */
    boolean switchCF;
    /**
     * While true, the inner loop skips both Newton solves, so the next pass goes straight to the
     * Fixed branch with the interpolated values. That branch clears it.
     */
    boolean switchSat;
	/**
	 * True until the first accepted time step. While true, a second step at inlet saturation 1
	 * whose error is too large restarts the whole run with a smaller Incremento.
	 */
	boolean loopseek;
	/**
	 * Inlet-saturation step of the search. It starts at 0.01 and is reset to the distance between
	 * the new inletS1 and the last accepted temp_inS1 after each move.
	 */
	double Increamental;
    /**
     * tNulll and qNulll cache the results of tNull() and qNull(). ng() and norTime() read these
     * fields, not the methods, so calBaseCoef must fill them first.
     */
    double tNulll;
    double qNulll;
    /**
     * Cumulative injected volume in scaled units, set by Qbar(double). calculateEps and zetta
     * compare the profile area against it.
     */
    double Qbar;
    /**
     * Qbar at the last accepted step; Qbar(double) adds the current step's increment to it. Zeroed
     * at run start and on each restart.
     */
    double tempQbar;
    /**
     * Inlet saturation of the last accepted step. It is 0 at run start, and it is the old grid
     * that interpolateF and interpolateX map from.
     */
    double temp_inS1;
    double temp_deltaS1;
    double mr;
    double ng;
    double deltaDensityRho;
    /**
     * norTimee is injTime in units of tNulll; norFullTimee is that divided by the number of time
     * steps, giving the scaled step length used in xettaOfS, zetta and Qbar.
     */
    double norTimee;
    double norFullTimee;
    double Time;
	/**
	 * Step added to Assumed_f and InitialF after each converged pass of the first-step search. It
	 * starts at 1, and IncrementoFunction changes it on restarts.
	 */
	double Incremento;
	/**
	 * tempIncremento, Acumulador, Exponente and Factor are IncrementoFunction's memory. They hold
	 * the previous Incremento, how many equal steps have been taken, and the step size
	 * 10^-Exponente.
	 */
	double tempIncremento;
	double Acumulador;
	double Exponente;
	double Factor;
	/**
	 * 1 on a normal pass; 2 after a restart. With 2, the saturation plot uses sat1 in place of
	 * temp_sat1.
	 */
	double searching;
	/**
	 * IncrementSelector and ContadorIncrement move IncrementoFunction through three modes. First
	 * come coarse steps (0, 0). The first accepted step causes one refinement (1, 0). After that
	 * come fine steps (2, 1).
	 */
	int IncrementSelector;
	int ContadorIncrement;
	/**
	 * Counts how many times epsResult came out exactly equal to the previous distinct value; see
	 * its use in the run.
	 */
	int EpsTemporalCounter;
    
    // Function used to initialize the control options form.
    private void jbInit() throws Exception {
        // Builds the Control Options frame. It holds the PcFitType field jTextField44, plus the
        // print-distance field jTextField42 and the print-until-timestep field jTextField43. The
        // run reads all three, so they keep their defaults (2.0, 1.000, 0) unless this frame is
        // shown and edited.
        jLabel35.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel35.setText("Pc Fit Eq. (1 or 2)");
        jLabel35.setBounds(new Rectangle(15, 24, 111, 22));
        jLabel36.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel36.setText("Print at Distance");
        jLabel36.setBounds(new Rectangle(15, 25, 111, 22));
        jLabel37.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel37.setText("Print until Timestep");
        jLabel37.setBounds(new Rectangle(15, 60, 111, 22));
        jTextField42.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField43.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField44.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextField44.setText("2.0");
        jTextField44.setBounds(new Rectangle(146, 24, 46, 20));
        // The value of jTextField44 is only read when a run starts; the
        // jTextField44_actionPerformed handler in this class has an empty body.
        jTextField44.addActionListener(new IcsClass_jTextField44_actionAdapter(this));
        jTextField42.setText("1.000");
        jTextField42.setBounds(new Rectangle(146, 25, 46, 20));
        jTextField43.setText("0");
        jTextField43.setBounds(new Rectangle(146, 60, 46, 20));
        jPanel12.setLayout(null);
        jPanel12.setFont(new Font("Dialog", Font.BOLD, 13));
        jPanel12.setBorder(border39);
        jPanel12.setBounds(new Rectangle(6, 6, 216, 60));
        jPanel17.setFont(new Font("Dialog", Font.BOLD, 13));
        jPanel17.setBorder(border43);
        jPanel17.setBounds(new Rectangle(6, 75, 216, 100));
        jPanel17.setLayout(null);
        ControlOption.getContentPane().setLayout(null);
        jPanel12.add(jLabel35);
        jPanel12.add(jTextField44);
        ControlOption.getContentPane().add(jPanel17, null);
        jPanel17.add(jLabel36);
        jPanel17.add(jLabel37);
        jPanel17.add(jTextField42);
        jPanel17.add(jTextField43);
        ControlOption.getContentPane().add(jPanel12, null);
    }
    
    /**
     * One-character codes for the coupling, R12 and inlet choices, written after the 43 field
     * values when the form is saved and read back on open.
     */
    char couplingSelection = 'v';
    char r12Selection = '0';
    char insSelection = 'c';
    int valueOfSlide;
    static int inputNumber = 0;
    /**
     * Static count of Newton iterations in the current solve. Di, dFplusOne, dFminusOne, dFnone
     * and flowActualSolution treat timeDivision == 1 with flowCount == 1 as having no iterate yet,
     * and use Assumed_f.
     */
    static int flowCount = 0;
    
    // Array to hold the normalized distance.
    double[] normalizedDis = new double[bNum + 1];
    // Array to hold the derivative of the distance with respect to saturation.
    double[] dd_ds = new double[bNum + 1];
    /**
     * Saturation at nodes 0 to bNum of the current grid, sat1[i] = i × deltaS1. Field initializers
     * run while bNum is still 0, so this and the other bNum-sized arrays start with 0 or 1
     * elements until calculateCoef and the run replace them.
     */
    double[] sat1 = new double[bNum + 1];
    /**
     * Grid of the last accepted step. In Changeable mode it is printed and plotted with tempETime.
     */
    double[] temp_sat1 = new double[bNum + 1];
    /**
     * Grid for the candidate inlet saturation inletS2, used as the target points of interpolateF
     * and interpolateX.
     */
    double[] sat2 = new double[bNum + 1];
    // Array to hold the result of the flow equations.
    double[] MatrixSolution = new double[bNum];
    // Array to hold the result the flow solution.
    double[] flowSolution = new double[bNum];
    /**
     * Results of interpolateF (length bNum) and interpolateX (length bNum + 1) before they are
     * copied into copyE and copyDisTime.
     */
    double[] interplationF = new double[bNum];
    double[] interplationX = new double[bNum + 1];
    double[] norPressPotenOne = new double[bNum + 1];
    double[] norPressPotenTwo = new double[bNum + 1];
    /**
     * Largest absolute Newton correction of the last iteration; the loops compare it with
     * flowTolerance.
     */
    double MaxAbsMatrixSolution;
    /**
     * Whole seconds since the epoch; the long division by 1000 truncates before the value becomes
     * a double, so elapsed times in the output are whole seconds.
     */
    double initialTime;
    double finalTime;
    /**
     * Relative balance error returned by calculateEps. Set to 1 when a run starts, before the
     * first step computes it.
     */
    double epsResult;
	double mbeResult;
	double EpsTemporal;
    /**
     * Static, 1-based index of the current time step. Restarts set it to 0 so the outer loop's
     * increment makes it 1 again.
     */
    static int timeDivision;
    static int Qcount;
    static int ouputNumber = 0;
    /**
     * Current Newton iterate of the flow values, length bNum. copyE[k] belongs to saturation node
     * k + 1; node 0 has no unknown and is printed as 0.
     */
    double[] copyE = new double[bNum];
    /**
     * Flow values at the end of this step's solve. Di uses them as the previous-time term on later
     * steps, and Qbar and the inlet search take their top value copyETime[bNum - 1].
     */
    double[] copyETime = new double[bNum];
    /**
     * In Changeable mode, the flow values of the last accepted step, which are interpolated onto
     * new grids. In Fixed mode, the values one step older than copyETimeTime.
     */
    double[] tempETime = new double[bNum];
    /**
     * Previous step's flow values in Fixed mode; zetta averages them with the current ones.
     */
    double[] copyETimeTime = new double[bNum];
    double[] xettaOfSS = new double[bNum];
    /**
     * Distances interpolated onto the new grid when the run switches to Fixed; the first Fixed
     * step starts from them.
     */
    double[] copyDisTime = new double[bNum + 1];
    /**
     * Distances of the last accepted or completed step. The next Fixed step adds its increments to
     * them, and interpolateX maps them to a new grid.
     */
    double[] tempDis = new double[bNum + 1];
    /**
     * Per-node coefficient arrays of length bNum + 1, rebuilt from sat1 by calculateCoef whenever
     * the inlet saturation changes.
     */
    double[] fOfSS = new double[bNum + 1];
    double[] gOfSS = new double[bNum + 1];
    double[] cOfSS = new double[bNum + 1];
    double[] krwValue = new double[bNum + 1];
    double[] kroValue = new double[bNum + 1];
    double[] lamdaOne = new double[bNum + 1];
    double[] lamdaTwo = new double[bNum + 1];
    double[] rOneTwo = new double[bNum + 1];
    double[] lamdaM = new double[bNum + 1];
    double[] alphaOne = new double[bNum + 1];
    double[] alphaTwo = new double[bNum + 1];
    double[] deltaPIc = new double[bNum + 1];
    double[] couplingTerm = new double[bNum + 1];
    /**
     * Top flow value and Qbar per step, indexed by timeDivision - 1, so a run records at most 2500
     * steps. printOutput lists them on the final step.
     */
    double[] qStarPrint = new double[2500];
    double[] QbarPrint = new double[2500]; 
	/**
	 * Percent change of the inlet flow and the flow itself for each converged pass of the
	 * first-step search, indexed by numeral.
	 */
	double[] error=new double[5999];
	double[] provitionalqVector=new double[5999];

	/**
	 * Inlet flow of the previous converged pass, the base of the next percent change.
	 */
	double provitionalq;
	double sumDistance;
	int contador;
	int  numeral;

    /**
     * Built after the fields above are created, because field initializers run in declaration
     * order, so it holds the same field objects. Index 0 and index 1 are both jTextField1. With no
     * jTextField26, index 26 is jTextField27 and index 43 is jTextField44. Loops start at 1,
     * giving the 43 saved values.
     */
    JTextField[] jTextFieldArray = {jTextField1, jTextField1, jTextField2,
            jTextField3, jTextField4, jTextField5, jTextField6, jTextField7,
            jTextField8, jTextField9, jTextField10, jTextField11, jTextField12,
            jTextField13, jTextField14, jTextField15, jTextField16,
            jTextField17, jTextField18, jTextField19, jTextField20,
            jTextField21, jTextField22, jTextField23, jTextField24,
            jTextField25, jTextField27, jTextField28, jTextField29,
            jTextField30, jTextField31, jTextField32, jTextField33,
            jTextField34, jTextField35, jTextField36, jTextField37,
            jTextField38, jTextField39, jTextField40, jTextField41,
            jTextField42, jTextField43, jTextField44,};
    
    // Function to calculate the mr.
    public double mr() {
        // Ratio of the wetting term effKw/wVis to the non-wetting term effKnw/nwVis. Example:
        // effKw 1e-12, wVis 1e-3, effKnw 2e-12, nwVis 5e-3 gives 1e-9 / 4e-10 = 2.5.
        return effKw * nwVis / (effKnw * wVis);
    }
    
    // Function to calculate the qNull.
    public double qNull() {
        // Reference rate: wetting term effKw/wVis times Ac times the cross-section t·h over the
        // length l. Example: 1e-9 × 1000 × 0.01 / 0.1 = 1e-4.
        return (effKw / wVis) * Ac * (t * h) / l;
    }
    
    // Function to calculate the tNull.
    public double tNull() {
        // Reference time: porosity × l² × the movable saturation span (1 - Sor - Swi), over Ac ×
        // effKw/wVis. Example: 0.2 × 0.01 × 0.5 / (1000 × 1e-9) = 1000.
        return (porosity * l * l * (1 - Sor - Swi))
                / (Ac * (effKw / wVis));
    }
    
    // Function to calculate the ng.
    public double ng() {
        // Gravity term using 9.81 m/s² and the inclination in degrees, scaled by qNulll / t / h.
        // It reads the fields deltaDensityRho and qNulll, so both must be set first; calBaseCoef
        // does this.
        return ((effKw / wVis) * deltaDensityRho * 9.81 * Math
                .sin(Math.PI * inc / 180))
                / (qNulll / t / h);
    }
    
    // 
    // Various functions and methods
    //
    //
    // Function to calculate the delta density rho.
    //
    public double deltaDensityRho() {
        // Wetting density minus non-wetting density, which is positive when the wetting fluid is
        // denser. gOfS also divides nwDensity by it, so equal densities there divide by zero.
        return wDensity - nwDensity;
    }
    
    //
    // Function to calculate the R(one two)
    //
    public double[] rOneTwo() {
        // Each node gets 1 - R_12a(1 - s). With R_12a 0.05: s = 0 gives 0.95 and s = 1 gives 1;
        // with R_12a 0 every node is 1.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            A[i] = 1 - R_12a * (1 - sat1[i]);
        }
        return A;
    }
    
    //
    // Function to calculate the Lambda One
    //
    public double[] lamdaOne() {
        // Multiplies the already computed krwValue array by effKw/wVis, so krwValue() must run
        // first.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            A[i] = krwValue[i] * effKw / wVis;
        }
        return A;
    }
    
    //
    // Function to calculate the Lambda Two
    //
    public double[] lamdaTwo() {
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            A[i] = kroValue[i] * effKnw / nwVis;
        }
        return A;
    }
    
    //
    // Function to calculate the Lambda M
    //
    public double[] lamdaM() {
        // Linear blend of the two fluids' terms by saturation. At s = 0 it equals effKnw/nwVis and
        // at s = 1 effKw/wVis.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            A[i] = sat1[i] * (effKw / wVis) + (1 - sat1[i]) * (effKnw / nwVis);
        }
        return A;
    }
    
    //
    // Function to calculate the Alpha One (alphaW)
    //
    public double[] alphaOne() {
        // Per-node factor chosen by the selected coupling button. It reads the rOneTwo, lamdaTwo
        // and lamdaM fields, so those must be rebuilt before it. Example (viscous): VisCou 0.08,
        // rOneTwo 1, lamdaTwo/lamdaM 0.5 gives 0.96; with Both and porosity 0.2, 0.768.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            if (noCoupling.isSelected() == true) {
                A[i] = 1.00;
            } else {
                if (capillaryCoupling.isSelected() == true) {
                    A[i] = 1.00 - porosity;
                } else {
                    if (viscousCoupling.isSelected() == true) {
                        A[i] = (1.00 - VisCou / rOneTwo[i]
                                * (lamdaTwo[i] / lamdaM[i]));
                    } else {
                        if (bothCouplings.isSelected() == true) {
                            A[i] = (1.00 - porosity)
                                    * (1.00 - VisCou / rOneTwo[i]
                                            * (lamdaTwo[i] / lamdaM[i]));
                        }
                    }
                }
            }
        }
        return A;
    }
    
    //
    // Function to calculate the Alpha Two (alphaNW)
    //
    public double[] alphaTwo() {
        // Same choice as alphaOne, except the viscous part multiplies by rOneTwo instead of
        // dividing and uses lamdaOne. Example (viscous): VisCou 0.08, rOneTwo 0.975,
        // lamdaOne/lamdaM 0.4 gives 1 - 0.0312 = 0.9688.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            if (noCoupling.isSelected() == true) {
                A[i] = 1.00;
            } else {
                if (capillaryCoupling.isSelected() == true) {
                    A[i] = 1.00 - porosity;
                } else {
                    if (viscousCoupling.isSelected() == true) {
                        A[i] = (1.00 - VisCou * rOneTwo[i]
                                * (lamdaOne[i] / lamdaM[i]));
                    } else {
                        if (bothCouplings.isSelected() == true) {
                            A[i] = (1.00 - porosity)
                                    * (1.00 - VisCou * rOneTwo[i]
                                            * (lamdaOne[i] / lamdaM[i]));
                        }
                    }
                }
            }
        }
        return A;
    }
    
    //
    // Function to calculate the fOfS
    //
    public double[] fOfS() {
        // Fractional flow per node. The no-coupling, R_12a 0 branch is the general formula with
        // rOneTwo = 1. Example: mr 2, krw 0.1, kro 0.4 gives 0.2/0.6 ≈ 0.333.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            if (noCoupling.isSelected() == true && R_12a == 0.00) {
                A[i] = (mr * krwValue[i] / (mr * krwValue[i] + kroValue[i]));
            } else {
                A[i] = (rOneTwo[i] * mr * krwValue[i] / (rOneTwo[i] * mr
                        * krwValue[i] + kroValue[i]));
            }
        }
        return A;
    }
    
    //
    // Function to calculate the gOfS
    //
    public double[] gOfS() {
        // Gravity part per node, scaled by fOfSS, so fOfS() must run first. Example (no coupling):
        // ng 0.5, kro 0.4, mr 2, f 0.333 gives 0.1 × 0.333 ≈ 0.033.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            if (noCoupling.isSelected() == true && R_12a == 0.00) {
                A[i] = (ng * kroValue[i] / (mr) * fOfSS[i]);
            } else {
                A[i] = (couplingTerm[i] * ((1 + (nwDensity / deltaDensityRho)
                        * (1 - rOneTwo[i]))
                        * ng * kroValue[i]) / (rOneTwo[i] * mr)) * fOfSS[i];
            }
        }
        return A;
    }
    
    //
    // Function to calculate the COFS.
    //
    public double[] cOfS() {
        // Capillary part per node: the negative of fOfSS × kro × deltaPIc over mr, with
        // couplingTerm and rOneTwo in the coupled branch. Its sign follows deltaPIc, and xettaOfS
        // divides by it.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            if (noCoupling.isSelected() == true && R_12a == 0.00) {
                A[i] = (-(1 / mr) * fOfSS[i] * kroValue[i] * deltaPIc[i]);
            } else {
                A[i] = (-1) / (mr * rOneTwo[i])
                        * (couplingTerm[i] * fOfSS[i] * kroValue[i] * deltaPIc[i]);
            }
        }
        return A;
    }
    
    //
    // Function to calculate the NorTimee
    //
    public double norTime() {
        // Total injection time in units of tNulll; for example 5000 s over 1000 s gives 5.
        return injTime / tNulll;
    }
    
    //
    // Function to calculate the NorFullTimee
    //
    public double norFullTime() {
        // Scaled length of one time step; for example 5 over 100 steps gives 0.05.
        return norTimee / flowIterationNumber;
    }
    
    //
    // Function to calculate the Time
    //
    public double Time() {
        // Real time of the current step, timeDivision × norFullTimee × tNulll; for example step 10
        // × 0.05 × 1000 = 500 seconds.
        return timeDivision * norFullTimee * tNulll;
    }
    
    //
    // Function to calculate the XettaOfS
    //
    public double[] xettaOfS() {
        // One factor per unknown, taking cOfSS from node i + 1 because node 0 has no unknown.
        // Example: step 0.05, deltaS1 0.0485 (0.00235 squared), c -0.5 gives about -42.5.
        double[] A = new double[bNum];
        for (int i = 0; i < bNum; i++) {
            A[i] = norFullTimee / (Math.pow(deltaS1, 2.00) * cOfSS[i + 1]);
        }
        return A;
    }
    
    //
    // Function to calculate the saturation step
    //
    public double deltaS(double inS) {
        // The factor 0.99999999999 keeps the top node just under the inlet value. Example: bNum
        // 10, inS 1 gives a step of 0.099999999999 and a top node of 0.99999999999. dis() divides
        // the factor back out to recover inS.
        return 0.99999999999 / bNum * inS;
    }
    
    //
    // Function to calculate the derivative of the normalized Pc
    //
    public double[] deltaPIc() {
        // Derivative of the fitted Pc curve with respect to saturation, divided by Ac. A PcFitType
        // other than 1 or 2 leaves every entry 0.
        double[] A = new double[bNum + 1];
        if (PcFitType == 2) {
            for (int i = 0; i < bNum + 1; i++) {
                // Derivative of the cubic pca0 s³ + pca1 s² + pca2 s + pca3.
                A[i] = (1 / Ac)
                        * ((3 * pca0 * sat1[i] * sat1[i] + 2 * pca1 * sat1[i] + pca2));
            }
        } else {
            if (PcFitType == 1) {
                for (int i = 0; i < bNum + 1; i++) {
                    // Quotient-rule derivative of (pca0(1 - s) + pca1(1 - s²)) / (1 + pca2 s +
                    // pca3 s²).
                    A[i] = (1 / Ac)
                            * (((1 + pca2 * sat1[i] + pca3 * Math.pow(sat1[i],
                                    2.0d))
                                    * (-pca0 - 2 * pca1 * sat1[i]) - (pca0
                                    * (1 - sat1[i]) + pca1 * (1 - Math.pow(
                                    sat1[i], 2.0d)))
                                    * (pca2 + 2 * pca3 * sat1[i]))
                                    / ((1 + pca2 * sat1[i] + pca3
                                            * Math.pow(sat1[i], 2.0d)) * (1
                                            + pca2 * sat1[i] + pca3
                                            * Math.pow(sat1[i], 2.0d))));
                }
            }
        }
        return A;
    }
    
    //
    // Function to calculate the Coupling Term
    //
    public double[] couplingTerm() {
        // Average of the two alpha factors. It is 1 with no coupling and (1 - porosity) with
        // capillary coupling.
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            A[i] = (alphaOne[i] + alphaTwo[i]) / 2.00;
        }
        return A;
    }
    
    //
    // Function to calculate the Krw
    //
    public double[] krwValue() {
        // Fit 1: (krwa0 + krwa1(1 - s)) / (krwa0 + 1 - s) × s^m. Otherwise a quartic in s with
        // zero constant term, so Krw is 0 at s = 0. Example, fit 1 with krwa0 1, krwa1 0, m 2, s
        // 0.5: 1/1.5 × 0.25 ≈ 0.167.
        double[] A = new double[bNum + 1];
        if (KrwFitType == 1) {
            for (int i = 0; i < bNum + 1; i++) {
                A[i] = (krwa0 + krwa1 * (1 - sat1[i]))
                        / (krwa0 + (1 - sat1[i])) * Math.pow(sat1[i], m);
            }
        } else {
            for (int i = 0; i < bNum + 1; i++) {
                A[i] = krwa0 * sat1[i] + krwa1 * Math.pow(sat1[i], 2.0d) + m
                        * Math.pow(sat1[i], 3.0d) + krwa_R2
                        * Math.pow(sat1[i], 4.0d);
            }
        }
        return A;
    }
    
    //
    // Function to calculate the Kro
    //
    public double[] kroValue() {
        // Same two forms as krwValue with s and 1 - s swapped, so the polynomial Kro is 0 at s =
        // 1.
        double[] A = new double[bNum + 1];
        if (KroFitType == 1) {
            for (int i = 0; i < bNum + 1; i++) {
                A[i] = (kroa0 + kroa1 * sat1[i]) / (kroa0 + sat1[i])
                        * Math.pow((1 - sat1[i]), n);
            }
        } else {
            for (int i = 0; i < bNum + 1; i++) {
                A[i] = kroa0 * (1 - sat1[i]) + kroa1
                        * Math.pow((1 - sat1[i]), 2.0d) + n
                        * Math.pow((1 - sat1[i]), 3.0d) + kroa_R2
                        * Math.pow((1 - sat1[i]), 4.0d);
            }
        }
        return A;
    }
    
    //
    // Function to calculate the Di
    //
    public double[] Di(double[] gOfS, double[] xettaOfS) {
        // Newton residual per unknown: (f_i - g_{i+1})² × (f_{i+1} - 2f_i + f_{i-1}) × xetta_i -
        // f_i + f_old. The lower neighbour of the first row is 0, and the last row repeats f_i as
        // its missing upper neighbour, giving a zero slope at the top node.
        int j = bNum;
        double[] A = new double[j];
        for (int i = 0; i < j; i++) {
            if (timeDivision == 1) {
                if (flowCount == 1) {
                    // The first pass of the first step uses Assumed_f for every unknown, so
                    // interior second differences are 0 and the first row's is -Assumed_f.
                    // InitialF is the previous-time value.
                    if (i == 0) {
                        A[i] = (Math.pow((Assumed_f - gOfS[i + 1]), 2.0d)
                                * (Assumed_f - 2 * Assumed_f + 0) * xettaOfS[i])
                                - Assumed_f + InitialF;
                    } else {
                        if (i > 0 && i < j - 1) {
                            A[i] = (Math.pow((Assumed_f - gOfS[i + 1]), 2.0d)
                                    * (Assumed_f - 2 * Assumed_f + Assumed_f) * xettaOfS[i])
                                    - Assumed_f + InitialF;
                        } else {
                            if (i == j - 1) {
                                A[i] = (Math.pow((Assumed_f - gOfS[i + 1]), 2.0d)
                                        * (Assumed_f - 2 * Assumed_f + Assumed_f) * xettaOfS[i])
                                        - Assumed_f + InitialF;
                            }
                        }
                    }
                } else {
                    if (flowCount > 1) {
                        if (i == 0) {
                            A[i] = (Math.pow((copyE[i] - gOfS[i + 1]), 2.0d)
                                    * (copyE[i + 1] - 2 * copyE[i] + 0) * xettaOfS[i])
                                    - copyE[i] + InitialF;
                        } else {
                            if (i > 0 && i < j - 1) {
                                A[i] = (Math.pow((copyE[i] - gOfS[i + 1]), 2.0d)
                                        * (copyE[i + 1] - 2 * copyE[i] + copyE[i - 1]) * xettaOfS[i])
                                        - copyE[i] + InitialF;
                            } else {
                                if (i == j - 1) {
                                    A[i] = (Math.pow((copyE[i] - gOfS[i + 1]),
                                            2.0d)
                                            * (copyE[i] - 2 * copyE[i] + copyE[i - 1]) * xettaOfS[i])
                                            - copyE[i] + InitialF;
                                }
                            }
                        }
                    }
                }
            } else {
                // After the first step, the current iterate comes from copyE and the previous-time
                // value from copyETime.
                if (timeDivision > 1) {
                    if (i == 0) {
                        A[i] = (Math.pow((copyE[i] - gOfS[i + 1]), 2.0d)
                                * (copyE[i + 1] - 2 * copyE[i] + 0) * xettaOfS[i])
                                - copyE[i] + copyETime[i];
                    } else {
                        if (i > 0 && i < j - 1) {
                            A[i] = (Math.pow((copyE[i] - gOfS[i + 1]), 2.0d)
                                    * (copyE[i + 1] - 2 * copyE[i] + copyE[i - 1]) * xettaOfS[i])
                                    - copyE[i] + copyETime[i];
                        } else {
                            if (i == j - 1) {
                                A[i] = (Math.pow((copyE[i] - gOfS[i + 1]), 2.0d)
                                        * (copyE[i] - 2 * copyE[i] + copyE[i - 1]) * xettaOfS[i])
                                        - copyE[i] + copyETime[i];
                            }
                        }
                    }
                }
            }
        }
        return A;
    }
    
    //
    // Function to calculate dFplusOne
    //
    public double[] dFplusOne(double[] gOfS, double[] xettaOfS) {
        // Upper diagonal: derivative of row i with respect to f_{i+1}, which is (f_i - g_{i+1})²
        // xetta_i. It has bNum - 1 entries.
        int j = bNum - 1;
        double[] A = new double[j];
        for (int i = 0; i < j; i++) {
            if (timeDivision == 1 && flowCount == 1) {
                A[i] = Math.pow((Assumed_f - gOfS[i + 1]), 2.0d) * xettaOfS[i];
            } else {
                A[i] = Math.pow((copyE[i] - gOfS[i + 1]), 2.0d) * xettaOfS[i];
            }
        }
        return A;
    }
    
    //
    // Function to calculate dFminusOne
    //
    public double[] dFminusOne(double[] gOfS, double[] xettaOfS) {
        // Lower diagonal: derivative of row i + 1 with respect to f_i, which is why it reads
        // f_{i+1}, g_{i+2} and xetta_{i+1}. The Thomas solver places entry i at row i + 1.
        int j = bNum - 1;
        double[] A = new double[j];
        for (int i = 0; i < j; i++) {
            if (timeDivision == 1 && flowCount == 1) {
                A[i] = Math.pow((Assumed_f - gOfS[i + 2]), 2.0d)
                        * xettaOfS[i + 1];
            } else {
                A[i] = Math.pow((copyE[i + 1] - gOfS[i + 2]), 2.0d)
                        * xettaOfS[i + 1];
            }
        }
        return A;
    }
    
    //
    // Function to calculate dFnone
    //
    public double[] dFnone(double[] gOfS, double[] xettaOfS) {
        // Main diagonal. Differentiating (f_i - g)² × (second difference) gives 2 xetta (f_i -
        // g)(f_{i+1} - 3f_i + f_{i-1} + g); the -1 comes from the -f_i term.
        int j = bNum;
        double[] A = new double[j];
        for (int i = 0; i < j; i++) {
            if (timeDivision == 1 && flowCount == 1) {
                if (i == 0) {
                    A[i] = 2 * xettaOfS[i] * (Assumed_f - gOfS[i + 1])
                            * (Assumed_f - 3 * Assumed_f + 0 + gOfS[i + 1]) - 1;
                } else {
                    if (i > 0 && i < j - 1) {
                        A[i] = 2
                                * xettaOfS[i]
                                * (Assumed_f - gOfS[i + 1])
                                * (Assumed_f - 3 * Assumed_f + Assumed_f + gOfS[i + 1])
                                - 1;
                    } else {
                        if (i == j - 1) {
                            A[i] = 2
                                    * xettaOfS[i]
                                    * (Assumed_f - gOfS[i + 1])
                                    * (Assumed_f - 3 * Assumed_f + Assumed_f + gOfS[i + 1])
                                    - 1;
                        }
                    }
                }
            } else {
                if (i == 0) {
                    A[i] = 2 * xettaOfS[i] * (copyE[i] - gOfS[i + 1])
                            * (copyE[i + 1] - 3 * copyE[i] + 0 + gOfS[i + 1]) - 1;
                } else {
                    if (i > 0 && i < j - 1) {
                        A[i] = 2 * xettaOfS[i] * (copyE[i] - gOfS[i + 1])
                                * (copyE[i + 1] - 3 * copyE[i] + copyE[i - 1] + gOfS[i + 1]) - 1;
                    } else {
                        if (i == j - 1) {
                            A[i] = 2 * xettaOfS[i]
                                    * (copyE[i] - gOfS[i + 1])
                                    * (copyE[i] - 3 * copyE[i] + copyE[i - 1] + gOfS[i + 1]) - 1;
                        }
                    }
                }
            }
        }
        return A;
    }
    
    //
    // Function to calculate zetta
    //
    public double[] zetta(double[] f, double[] ff, double[] PrevDis, double s,
            int timeDivisionn) {
        // New distance per node from the previous distances plus the change in flow between
        // neighbouring nodes over the saturation step, averaging the current flows f and the
        // previous flows ff. On later steps with a full inlet, it then rescales the profile until
        // its area matches Qbar.
        int j = bNum + 1;
        double[] A = new double[j];
		double[] FactorX=new double[j];
		double c;
		// Half the time step over the saturation step; for example 0.05 / 0.05 / 2 = 0.5.
		c = (norFullTimee / (s) / (2));
		double QbarsatX = 0;

        if (timeDivisionn == 1) {
            // f[k] belongs to node k + 1, so node i uses f[i - 1] - f[i - 2].
            for (int i = j - 1; i > 1; i--) {
				A[i] = ((f[i - 1] - f[i - 2]) + (ff[i - 1] - ff[i - 2])) * c
                        + InitialDis;
            }
			// Node 1 takes the flow at node 0 as 0.
			A[1] = ((f[0] - 0.000) + (ff[0] - 0.000)) * c + InitialDis;
			// Node 0 has no flow value; it is extrapolated linearly from nodes 1 and 2.
			A[0] = 2 * A[1] - A[2];
        } else {
            if (timeDivisionn > 1) {
                for (int i = j - 1; i > 1; i--) {
                    // While the inlet saturation is below 1, the top node stays at distance 0.
                    if (i == bNum && inletS1 < 1.0) {
                        A[i] = 0;
                    } else {
						A[i] = ((f[i - 1] - f[i - 2]) + (ff[i - 1] - ff[i - 2]))
                                * c + PrevDis[i];
                    }
                }
				A[1] = ((f[0] - 0.000) + (ff[0] - 0.000)) * c + PrevDis[1];
				A[0] = 2 * A[1] - A[2];
            }
        }
		for (int i = j - 1; i >= 0; i--)
        {
			// Each distance as a fraction of the distance at node 0, so rescaling below keeps the
			// profile's shape.
			FactorX[i]=A[i]/A[0];
        }
		for (int i = 0; i < j-1; i++) {
				// Trapezoid area under saturation against distance, the volume held in the
				// profile.
				QbarsatX += ( (A[i]-A[i+1]) /2*(sat1[i]+sat1[i+1]));
		}
				
		double ErrorX=(QbarsatX-Qbar)/Qbar;
			
        double IncremeantalX=0.00000001;
		// The area is proportional to A[0], so each pass shrinks the whole profile by 1e-8 in A[0]
		// until |ErrorX| ≤ 0.0005. Example: ErrorX 0.001 with A[0] = 1 needs A[0] lowered by about
		// 0.0005, roughly 50,000 passes.
		if (ErrorX>0.0003 && timeDivision>1 && sat1[bNum]>0.999)
		{	do {
			A[0]=A[0]-IncremeantalX;
			for (int i = j - 1; i >= 0; i--) {
			A[i]=A[0]*FactorX[i];
			}
			
			QbarsatX = 0;
			for (int i = 0; i < j-1; i++) {
				QbarsatX += ( (A[i]-A[i+1]) /2*(sat1[i]+sat1[i+1]));
				}
				
			ErrorX=(QbarsatX-Qbar)/Qbar;
		} while (Math.abs(ErrorX)>0.0005);
		}
		// Grows the profile the same way when the area is too small, stopping at the tighter
		// |ErrorX| ≤ 0.0001.
		if (ErrorX<-0.0003 && timeDivision>1 && sat1[bNum]>0.999)
		{	do {
				A[0]=A[0]+IncremeantalX;
					for (int i = j - 1; i >= 0; i--) {
					A[i]=A[0]*FactorX[i];
			}
                     QbarsatX = 0;    
                     for (int i = 0; i < j-1; i++) {
                            QbarsatX += ( (A[i]-A[i+1]) /2*(sat1[i]+sat1[i+1]));
                      }
                            ErrorX=(QbarsatX-Qbar)/Qbar;
                            } while (Math.abs(ErrorX)>0.0001);
		}
		return A;
        }



    /**
     * Forward difference of distance over the saturation step, with the top node extrapolated from
     * the two below. Example: distances 1.0 and 0.5 with step 0.5 give -1.
     */
    public double[] differ_dsF(double[] distance, double deltaS) {
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum; i++) {
            A[i] = -(distance[i] - distance[i + 1]) / deltaS;
        }
        A[bNum] = 2 * A[bNum - 1] - A[bNum - 2];
        return A;
    }
    
    /**
     * dx/ds at node i as -c_i / (f - g_i), where f[i - 1] is the flow at node i. The top node uses
     * the same formula while the inlet saturation is below 1, and is extrapolated at exactly 1.
     * Node 0 is always extrapolated.
     */
    public double[] differ_dsC(double f[], double cs[], double gs[],
            double inlet_s) {
        double[] A = new double[bNum + 1];
        for (int i = 1; i < bNum; i++) {
            A[i] = -cs[i] / (f[i - 1] - gs[i]);
        }
        if (inlet_s < 1) {
            A[bNum] = -cs[bNum] / (f[bNum - 1] - gs[bNum]);
        } else {
            if (inlet_s == 1) {
                A[bNum] = 2 * A[bNum - 1] - A[bNum - 2];
            }
        }
        A[0] = 2 * A[1] - A[2];
        return A;
    }
    
    /**
     * Distance of each node from the top node by the trapezoid rule over the derivatives above it.
     * Example: bNum 2, all derivatives -1, step 0.5 gives 1.0, 0.5, 0. The double loop costs about
     * bNum²/2 steps.
     */
    public double[] dis(double[] differ_s, double delts) {
        double[] A = new double[bNum + 1];
        for (int i = 0; i < bNum; i++) {
            for (int j = i; j < bNum; j++) {
                A[i] -= delts * (differ_s[j] + differ_s[j + 1]) / 2;
            }
        }
        // delts × bNum / 0.99999999999 gives back the inlet saturation that deltaS started from,
        // so a top node below 1 is pinned at 0, and one at 1 is extrapolated from the node below.
        if (delts * bNum / 0.99999999999 < 1.0) {
            A[bNum] = 0;
        } else {
            A[bNum] = A[bNum - 1] + differ_s[bNum] * delts;
        }
        return A;
    }
    
    /**
     * Uniform grid: node i gets i × delta_s, so node 0 is 0 and node bNum is bNum × delta_s.
     */
    public double[] sat(double delta_s) {
        double[] sat = new double[bNum + 1];
        for (int i = 0; i < bNum + 1; i++) {
            sat[i] = i * delta_s;
        }
        return sat;
    }
    
    /**
     * New array holding the same values, so storing a copy keeps histories such as copyETime apart
     * from later changes to the source array.
     */
    public double[] copy(double[] A) {
        int j = A.length;
        double[] E = new double[j];
        for (int i = 0; i < j; i++) {
            E[i] = A[i];
        }
        return E;
    }
    
    /**
     * Tridiagonal solve taking (upper, diagonal, lower, rhs), with the size taken from the
     * diagonal. Example: diagonal [2, 2], upper [1], lower [1], rhs [3, 3] gives W0 0.5, G0 1.5,
     * pivot 1.5, G1 1, then E = [1, 1].
     */
    double[] thomasAlgorithmSolution(double[] upperElements,
            double[] diagonalElements, double[] lowerElements,
            double[] rhsElements) {
        int matrixSize = diagonalElements.length;
        double[] A = new double[matrixSize];
        double[] B = new double[matrixSize];
        double[] C = new double[matrixSize];
        double[] D1 = new double[matrixSize];
        double[] W = new double[matrixSize];
        double[] G = new double[matrixSize];
        double[] E = new double[matrixSize];
        double pivot = 0;
        // A zero first pivot sets isStop and shows the message, but the sweep below still runs.
        if (diagonalElements[0] == 0) {
            isStop = true;
            jProgressBar1.setIndeterminate(false);
            JOptionPane
                    .showMessageDialog(null,
                            "Zero Pivot Error 1 ! Change Time Step or Grid Number to Rectify.");
        }
        for (int i = 0; i < matrixSize; i++) {
            if (i == 0) {
                A[i] = 0;
            } else {
                A[i] = lowerElements[i - 1];
            }
            B[i] = diagonalElements[i];
            // The last row has no upper neighbour, and the first row (A[0] above) no lower one.
            if (i == matrixSize - 1) {
                C[i] = 0;
            } else {
                C[i] = upperElements[i];
            }
            D1[i] = rhsElements[i];
            if (i == 0) {
                W[i] = C[i] / B[i];
                G[i] = D1[i] / B[i];
            } else {
                if (i > 0) {
                    pivot = B[i] - A[i] * W[i - 1];
                    // A zero later pivot shows the message without setting isStop.
                    if (pivot == 0) {
                        jProgressBar1.setIndeterminate(false);
                        JOptionPane
                                .showMessageDialog(null,
                                        "Zero Pivot Error 2 ! Change Time Step or Grid Number to Rectify.");
                    }
                    W[i] = C[i] / (B[i] - A[i] * W[i - 1]);
                    G[i] = (D1[i] - A[i] * G[i - 1])
                            / (B[i] - A[i] * W[i - 1]);
                }
            }
        }
        // Back-substitution from the last row upward: E_last = G_last, then E_j = G_j - W_j ×
        // E_{j+1}.
        for (int i = 0; i < matrixSize; i++) {
            int j = matrixSize - 1 - i;
            if (i == 0) {
                E[j] = G[j];
            } else {
                if (i > 0) {
                    E[j] = G[j] - W[j] * E[j + 1];
                }
            }
        }
        return E;
    }
    
    /**
     * Diagonal-only Newton step: each residual divided by its diagonal entry, ignoring the
     * neighbours.
     */
    public double[] newtonJacobi(double[] A, double[] B) {
        int j = A.length;
        double[] E = new double[j];
        for (int i = 0; i < j; i++) {
            E[i] = A[i] / B[i];
        }
        return E;
    }
    
    /**
     * Adjusts the field Incremento and returns it; callers ignore the return value. Mode 0 lowers
     * it by Factor and divides Factor by 10 after every ninth step. Example: from 1 with Factor
     * 0.1, nine calls give 0.9 down to 0.1, then Factor becomes 0.01.
     */
    public double IncrementoFunction(int IncrementSelector, int ContadorIncrement){
		
        if( Incremento > 0 && IncrementSelector == 0){
			tempIncremento = Incremento;
			Incremento = Incremento-Factor;
			Acumulador = Acumulador + 1;
			
			if( Acumulador == 9){
				Acumulador = 0;
				Exponente = Exponente + 1;
				Factor = (1/Math.pow(10,Exponente));
				
			}
		}
		
		// Mode 1 steps back toward the previous value in tenths of the last step. Example:
		// previous 0.4, current 0.3 gives Factor 0.01 and Incremento 0.39.
		if( Incremento > 0 && IncrementSelector == 1 && ContadorIncrement == 0){
			Factor = ((tempIncremento-Incremento)/10);
			Incremento = tempIncremento- Factor;
			
		}
		
		// Mode 2 keeps lowering by the refined Factor, 0.01 in the example above.
		if( Incremento > 0 && IncrementSelector > 1 && ContadorIncrement > 0){
            Incremento = Incremento-Factor;
        }
        return Incremento;
    }
	
    /**
     * Newton update, new = old - correction. The old values are Assumed_f on the very first pass
     * and copyE otherwise.
     */
    public double[] flowActualSolution(double[] A, int timeDivision) {
        int j = A.length;
        double[] E = new double[j];
        if (timeDivision == 1 && flowCount == 1) {
            for (int i = 0; i < j; i++) {
                E[i] = Assumed_f - A[i];
            }
        } else {
            for (int i = 0; i < j; i++) {
                E[i] = copyE[i] - A[i];
            }
        }
        return E;
    }
    
    /**
     * Largest absolute entry, found by maximumOfArrayValues on a copy of absolute values; a
     * one-element array gives 0.
     */
    public double MaxAbsValue(double[] A) {
        int j = A.length;
        double[] R = new double[j];
        for (int i = 0; i < j; i++) {
            R[i] = Math.abs(A[i]);
        }
        return maximumOfArrayValues(R);
    }
    
    /**
     * Sum of the averages of neighbouring distances. Example: [1.0, 0.5, 0] gives 0.75 + 0.25 =
     * 1.0.
     */
    public double sumDis(double[] distance) {
        int j = distance.length;
        double sumDis = 0;
        for (int i = 0; i < j - 1; i++) {
            sumDis += (distance[i] + distance[i + 1]) / 2;
        }
        return sumDis;
    }
    
    /**
     * Adds this step's injected volume to tempQbar and stores it in the field Qbar. Step 1 adds 2
     * × step × f_star. Later steps use a trapezoid average with the last accepted top flow
     * (Changeable) or the recorded one (Fixed). Example, step 1: 0.05 and 0.1 give 0.01.
     */
    public double Qbar(double f_star) {
        if (timeDivision == 1) {
			Qbar = tempQbar + 2* norFullTimee * f_star;
			
			} 
		else {
			if(Changeable.isSelected() && timeDivision>1){
			Qbar = tempQbar + norFullTimee/2 * (f_star + tempETime[bNum-1] );
			}
			else{
				if(Fixed.isSelected() && timeDivision>1){
					Qbar = tempQbar + norFullTimee/2 * (f_star + qStarPrint[timeDivision-2] );
				}
			}
        }
        return Qbar;
    }
    
    /**
     * Relative gap (Qbar - area) / Qbar, where the area under saturation against distance comes
     * from the fields normalizedDis and sat1. A positive result means more was injected than the
     * profile holds.
     */
    public double calculateEps(double sumD, double f_star) {
		double Qbarsat=0;
		int j = bNum;
		for (int i=0;i<j;i++)
		{
			Qbarsat += (normalizedDis[i]-normalizedDis[i+1])/2*(sat1[i]+sat1[i+1]);
		}
		return (Qbar-Qbarsat)/Qbar;
		
		
    }
	
	/**
	 * Multiplies the given value by the grid step deltaS1.
	 */
	public double calculateMBE(double sumD)
	{	 return sumD*deltaS1;
	}
    
    /**
     * Maps flow values from the grid of old inlet saturation in_S onto the new nodes sat2.
     * Example: old step 0.05, new node 0.12 gives N = 2, 40% of the way from node 2's value to
     * node 3's. Nodes at or above in_S take the old top value.
     */
    public double[] interpolateF(double in_S, double[] sat2, double[] fflow1) {
        double[] fflow2 = new double[bNum];
        double delta_S = deltaS(in_S);
        double[] sat_S = sat(delta_S);
        for (int i = 0; i < bNum; i++) {
            if (sat2[i + 1] < in_S) {
                double y = sat2[i + 1] / delta_S;
                int N = (int) y;
                // Below the first old node, the interpolation runs from 0 at saturation 0.
                if (N == 0) {
                    fflow2[i] = 0
                            + (fflow1[N] - 0) / (sat_S[N + 1] - sat_S[N])
                            * (sat2[i + 1] - sat_S[N]);
                } else {
                    if (N > 0 && N < bNum) {
                        fflow2[i] = fflow1[N - 1]
                                + (fflow1[N] - fflow1[N - 1])
                                / (sat_S[N + 1] - sat_S[N])
                                * (sat2[i + 1] - sat_S[N]);
                    }
                }
            } else {
                if (sat2[i + 1] >= in_S) {
                    fflow2[i] = fflow1[bNum - 1];
                }
            }
        }
        return fflow2;
    }
    
    /**
     * Maps distances onto the new nodes sat2 the same way. Node 0 keeps its old distance, and a
     * node past the old grid gets distance 0, the inlet.
     */
    public double[] interpolateX(double in_S, double[] sat2, double[] dis1) {
        double[] dis2 = new double[bNum + 1];
        double delta_S = deltaS(in_S);
        double[] sat_S = sat(delta_S);
        dis2[0] = dis1[0];
        for (int i = 1; i < bNum + 1; i++) {
            double y = sat2[i] / delta_S;
            int N = (int) y;
            if (N < bNum) {
                dis2[i] = dis1[N] + (dis1[N + 1] - dis1[N])
                        / (sat_S[N + 1] - sat_S[N]) * (sat2[i] - sat_S[N]);
            } else {
                dis2[i] = 0;
            }
        }
        return dis2;
    }
    
    /**
     * Rebuilds the grid and every per-node array for a new inlet saturation. The order matters:
     * krw and kro come before the lambdas, rOneTwo and lambdas before the alphas, couplingTerm and
     * deltaPIc before cOfS, fOfS before gOfS and cOfS, and cOfS before xettaOfS.
     */
    public void calculateCoef(double inletS1) {
        deltaS1 = deltaS(inletS1);
        sat1 = sat(deltaS1);
        krwValue = krwValue();
        kroValue = kroValue();
        lamdaOne = lamdaOne();
        lamdaTwo = lamdaTwo();
        rOneTwo = rOneTwo();
        lamdaM = lamdaM();
        alphaOne = alphaOne();
        alphaTwo = alphaTwo();
        deltaPIc = deltaPIc();
        couplingTerm = couplingTerm();
        fOfSS = fOfS();
        gOfSS = gOfS();
        cOfSS = cOfS();
        xettaOfSS = xettaOfS();
    }
    
    /**
     * Scalar coefficients from the parsed inputs. qNulll and deltaDensityRho must come before ng,
     * and tNulll before norTimee, which comes before norFullTimee.
     */
    public void calBaseCoef() {
        qNulll = qNull();
        tNulll = tNull();
        deltaDensityRho = deltaDensityRho();
        norTimee = norTime();
        norFullTimee = norFullTime();
        mr = mr();
        ng = ng();
    }
    
    /**
     * Walks neighbouring pairs and keeps the running maximum, starting from 0. Example: [0.2, 0.5,
     * 0.1] gives 0.5. An array of one element gives 0 because the loop never runs.
     */
    static double maximumOfArrayValues(double[] A) {
        double staticMaximumValue = 0;
        double dynamicMaximumValue = 0;
        for (int i = 0; i < A.length - 1; i++) {
            if (i == 0) {
                if (A[i] >= A[i + 1]) {
                    dynamicMaximumValue = A[i];
                    staticMaximumValue = dynamicMaximumValue;
                } else {
                    dynamicMaximumValue = A[i + 1];
                    staticMaximumValue = dynamicMaximumValue;
                }
            } else {
                if (i > 0) {
                    if (A[i] >= A[i + 1]) {
                        dynamicMaximumValue = A[i];
                        staticMaximumValue = Math.max(staticMaximumValue,
                                dynamicMaximumValue);
                    } else {
                        dynamicMaximumValue = A[i + 1];
                        staticMaximumValue = Math.max(staticMaximumValue,
                                dynamicMaximumValue);
                    }
                }
            }
        }
        return staticMaximumValue;
    }
    
    // Function to be called when the run simulation button is being pressed.
    void runSimulation_actionPerformed(ActionEvent e) {
        // The guard admits one run at a time, before any state of a running one is reset. The work
        // runs on a new thread so the form stays responsive, and the loops end when isStop turns
        // true.
        if (isStop == true) {
            // Set on the event thread before the worker starts, so a second Run press during
            // startup is ignored.
            isStop = false;
		// The static counters and histories are shared, so each run zeroes them before solving.
		flowCount = 0;
		printcounter = 0;
		temp_inS1 = 0;
		tempQbar = 0;
		MaxAbsMatrixSolution = 0;
		timeDivision = 0;
		jif.setTitle("Simulation Setting");
		
		// copyE keeps the length of the last run that reached the solver; bNum may be newer.
		for (int i = 0; i < copyE.length; i++) {
			copyE[i] = 0;
		}
        // initialize the loopseek flag
		loopseek = true;
		
            new Thread(new Runnable() {
                public void run() {
                    // The bar only switches between busy and idle; it shows no amount of progress.
                    jProgressBar1.setIndeterminate(true);
					RunNum++;
					// A number whose output file is there already belongs to an earlier session.
					while (new File("Output Result" + RunNum + ".dat").exists()) {
						RunNum++;
					}
                    initialTime = (System.currentTimeMillis()) / 1000;
                    try {
                        // Every field is parsed inside this try, so a blank or non-numeric entry
                        // ends the run before any state is computed.
                        nwDensity = Double.parseDouble(jTextField1.getText());
                        wDensity = Double.parseDouble(jTextField2.getText());
                        nwVis = Double.parseDouble(jTextField3.getText());
                        wVis = Double.parseDouble(jTextField4.getText());
                        injTime = Double.parseDouble(jTextField5.getText());
                        // Counts go through parseInt, so "100.0" in the time-step field is a parse
                        // error.
                        flowIterationNumber = Integer.parseInt(jTextField7
                                .getText());
                        effKnw = Double.parseDouble(jTextField8.getText());
                        effKw = Double.parseDouble(jTextField9.getText());
                        Swi = Double.parseDouble(jTextField10.getText());
                        Sor = Double.parseDouble(jTextField11.getText());
                        flowCountTolerance = Integer.parseInt(jTextField12
                                .getText());
                        flowTolerance = Double
                                .parseDouble(jTextField13.getText());
                        l = Double.parseDouble(jTextField14.getText());
                        t = Double.parseDouble(jTextField15.getText());
                        h = Double.parseDouble(jTextField16.getText());
                        porosity = Double.parseDouble(jTextField17.getText());
                        inc = Double.parseDouble(jTextField18.getText());
                        Ac = Double.parseDouble(jTextField19.getText());
                        KrwFitType = Double.parseDouble(jTextField20.getText());
                        KroFitType = Double.parseDouble(jTextField21.getText());
                        R_12a = Double.parseDouble(jTextField22.getText());
                        // bNum is read here and every coefficient array is rebuilt by
                        // calculateCoef at its new length. A parse error here shows a message and
                        // ends the run.
                        bNum = Integer.parseInt(jTextField23.getText());
                        InitialDis = 0.00;
                        Assumed_f = Double.parseDouble(jTextField24.getText());
                        InitialF = Double.parseDouble(jTextField25.getText());
						epsV = Double.parseDouble(jTextField27.getText());
						// The inlet search always starts from 0.485, whatever jTextField28 shows.
						inletS1 = 0.485;
                        // Example: 2.00 with porosity 0.2 gives VisCou 0.08.
                        VisCou = Double.parseDouble(jTextField29.getText())
                                * porosity * porosity;
                        pca0 = Double.parseDouble(jTextField30.getText());
                        pca1 = Double.parseDouble(jTextField31.getText());
                        pca2 = Double.parseDouble(jTextField32.getText());
                        pca3 = Double.parseDouble(jTextField33.getText());
                        krwa0 = Double.parseDouble(jTextField34.getText());
                        krwa1 = Double.parseDouble(jTextField35.getText());
                        m = Double.parseDouble(jTextField36.getText());
                        krwa_R2 = Double.parseDouble(jTextField37.getText());
                        kroa0 = Double.parseDouble(jTextField38.getText());
                        kroa1 = Double.parseDouble(jTextField39.getText());
                        n = Double.parseDouble(jTextField40.getText());
                        kroa_R2 = Double.parseDouble(jTextField41.getText());
                        PrintDis = Double.parseDouble(jTextField42.getText());
                        PrintTimeStep = Double
                                .parseDouble(jTextField43.getText());
                        PcFitType = Double.parseDouble(jTextField44.getText());
                        jTextField28.setText("0.5");
                        // setSelected does not fire Changeable_actionPerformed, so jTextField27
                        // keeps its current enabled state.
                        Changeable.setSelected(true);

                        jif.setTitle("Computing coefficients");
                        // Base coefficients come first because calculateCoef uses ng, mr and
                        // norFullTimee.
                        calBaseCoef();
                        calculateCoef(inletS1);
                        f1.getContentPane().add(fv1);
                        f2.getContentPane().add(fv2);
                        jif.setTitle("First time step iterations");
                    } catch (NumberFormatException nfe) {
                        isStop = true;
                        jProgressBar1.setIndeterminate(false);
                        JOptionPane.showMessageDialog(null,
                                "Missing or Non-Numeric Input Value(s).");
                        return;
                    }
                    try {
						// Search state for the whole run: Incremento starts at 1 with Factor 0.1,
						// and the repeat counter at 0.
						switchSat = false;
                        switchCF = false;
						Increamental = 0.01;
                        Incremento = 1;
						Acumulador = 0;
                        epsResult = 1;
						EpsTemporal = 1;
						Exponente = 1;
						Factor = 0.1;
						IncrementSelector = 0;
						ContadorIncrement = 0;
						EpsTemporalCounter = 0;
                        // One pass per time step, ending after flowIterationNumber steps or when
                        // isStop turns true.
                        do {
							timeDivision = timeDivision + 1;
							Qcount = timeDivision-1;
						    // The direction flags and setUnit are reset each step, so step halving
						    // starts again from Increamental.
						    counterG = false;
                            counterL = false;
                            setUnit = 1;
							// Repeats the solve for one time step until the inlet search accepts
							// it, a Fixed step completes, or a restart breaks out.
							do {
								// flowCount 0 makes the first iteration of step one start from
								// Assumed_f.
								flowCount = 0;
								searching = 1;
								provitionalq=0;
								contador=0;
								numeral=0;	
								// First step. After each converged Newton solve, the guesses
								// Assumed_f and InitialF are raised by Incremento and the solve
								// repeats. The loop stops once the inlet flow has grown by at
								// most 0.25 percent three times. numeral indexes error and
								// provitionalqVector, so it must stay below 5999.
								if (timeDivision == 1 && switchSat == false) {
									// The guesses are reloaded from the fields on every pass, so
									// each new inlet saturation restarts the first-step search
									// from the typed values.
									Assumed_f = Double.parseDouble(jTextField24
												.getText());
									InitialF = Double.parseDouble(jTextField25
												.getText());
									do {
										flowCount++;
										// More iterations than the tolerance end the run.
										// flowCount is zeroed after each converged pass, so the
										// limit applies to each solve separately.
										if ((flowCount > flowCountTolerance) && (isStop == false)) {
											isStop = true;
											jProgressBar1.setIndeterminate(false);
											JOptionPane.showMessageDialog(null,
														"Non-Convergent Flow Solution! Change Time Step or Grid Number to Rectify.");
											return;
										}
										if (implicitNewtonRaphson.isSelected() == true) {
												MatrixSolution = thomasAlgorithmSolution(
												dFplusOne(gOfSS, xettaOfSS),
												dFnone(gOfSS, xettaOfSS),dFminusOne(gOfSS, xettaOfSS),
												Di(gOfSS, xettaOfSS));}
										else {
											MatrixSolution = newtonJacobi(Di(gOfSS,xettaOfSS),dFnone(gOfSS, xettaOfSS));}
										
										
										flowSolution = flowActualSolution(MatrixSolution,timeDivision);
										
										MaxAbsMatrixSolution = MaxAbsValue(MatrixSolution);
										copyE = copy(flowSolution);
										
										
										if (yes.isSelected() == true) {
											fv1.inputdata2(sat1, copyE, bNum + 1);
											fv1.plotFlowProfile();
											}
											// Not converged yet: solve again from the new iterate.
											if (flowTolerance < MaxAbsMatrixSolution
												&& isStop == false) {
											continue;
											}
										else { 
											// Percent change of the inlet flow since the last
											// converged pass; the first pass counts as 100.
											// Example: 0.200 then 0.2004 gives 0.2.
											if (numeral>0) {
											error[numeral]=(flowSolution[bNum-1]-provitionalq)/provitionalq * 100;
											}
											else {
											error[numeral]=100;
											}
											// Both branches store the flow and raise the guesses
											// the same way; only the small-change branch adds to
											// contador, which is never reset, so the three small
											// changes need not be consecutive.
											if (error[numeral]>0.25 ) {
											provitionalqVector[numeral]=flowSolution[bNum-1];
											provitionalq=flowSolution[bNum-1];
											Assumed_f=Assumed_f+Incremento;
											InitialF=InitialF+Incremento;
											flowCount=0;
											}
											if (error[numeral]<=0.25 ) {
											contador=contador+1;
											provitionalqVector[numeral]=flowSolution[bNum-1];
											provitionalq=flowSolution[bNum-1];
											Assumed_f=Assumed_f+Incremento;
											InitialF=InitialF+Incremento;
											flowCount=0;
											
									    }
											numeral=numeral+1;
											if(contador>=3){break;}
											
									   }
										} while (true);
									} 
								
								  else {
										// Later steps run a plain Newton loop from the current
										// copyE until converged or stopped.
										if (timeDivision > 1 && switchSat == false) {
											do {
												flowCount++;
												if ((flowCount > flowCountTolerance) && (isStop == false)) {
													isStop = true;
													jProgressBar1.setIndeterminate(false);
													JOptionPane.showMessageDialog(null,
															"Non-Convergent Flow Solution! Change Time Step or Grid Number to Rectify.");
													return;
												}
												if (implicitNewtonRaphson.isSelected() == true) {
													MatrixSolution = thomasAlgorithmSolution(
														dFplusOne(gOfSS, xettaOfSS),
														dFnone(gOfSS, xettaOfSS),dFminusOne(gOfSS, xettaOfSS),
														Di(gOfSS, xettaOfSS));}
												else { 
													MatrixSolution = newtonJacobi(Di(gOfSS,xettaOfSS),dFnone(gOfSS, xettaOfSS));}
												flowSolution = flowActualSolution(MatrixSolution,timeDivision);
												MaxAbsMatrixSolution = MaxAbsValue(MatrixSolution);
												copyE = copy(flowSolution);
												if (yes.isSelected() == true) {
													fv1.inputdata2(sat1, copyE, bNum + 1);
													fv1.plotFlowProfile();
												}
											} while (flowTolerance < MaxAbsMatrixSolution && isStop == false);
									  }
									}
									// Snapshot of this step's converged flow. When switchSat
									// skipped the solve, it re-copies the interpolated values.
									copyETime = copy(copyE);
								
								if (inletS1 > 0.485 ||(inletS1 ==1 && timeDivision ==1)) {
								if (inletS1 > 0.485 && inletS1 <1){
									jif.setTitle(" Time Step = " + (timeDivision) 
											+ ".  Flow Count Tolerance = " + flowCount
											+ ". inletS = " + inletS1
											+ ". epsResult = " + epsResult);
									}
									if (inletS1 ==1){
									jif.setTitle(" Time Step = " + (timeDivision)
											+ ".  Flow Count Tolerance = " + flowCount
											+ ". inletS = " + 1
											+ ". epsResult = " + epsResult);
									}
										}
										
									if (timeDivision > 1 ){
									jif.setTitle(" Time Step = " + (timeDivision)
											+ ".  Flow Count Tolerance = " + flowCount
											+ ". inletS = " + inletS1
											+ ". epsResult = " + epsResult);
										}
									
								// At step 2 with a full inlet, an error still outside epsV before
								// any step was accepted restarts the run. IncrementoFunction
								// shrinks Incremento first, and the first step is solved again.
								if (timeDivision == 2 && Math.abs(epsResult) >= epsV  && inletS1 ==1 && loopseek) 
										{
									IncrementoFunction(IncrementSelector,ContadorIncrement);
									// 0 because the outer loop's increment makes it 1 again.
									timeDivision = 0;
									Changeable.setSelected(true);
									tempQbar= 0;
									Increamental = 0.01;
									searching = 2;
									
									Assumed_f = Double.parseDouble(jTextField24
												.getText());
									InitialF = Double.parseDouble(jTextField25
												.getText());
									
									inletS1 = 0.485;

									calculateCoef(inletS1);
									
									break;
								   }
									
								else {
										// Changeable: derive distances from the flows, then
										// compare injected volume with profile area.
										if (Changeable.isSelected() == true) {
										dd_ds = differ_dsC(copyETime, cOfSS, gOfSS,inletS1);
										normalizedDis = dis(dd_ds, deltaS1);
										sumDistance = sumDis(normalizedDis);
										Qbar = Qbar(copyETime[bNum - 1]);
										epsResult = calculateEps(normalizedDis[0],copyETime[bNum - 1]);
										mbeResult = calculateMBE(normalizedDis[0]);
										// Counts repeats of an identical error over the run, so a
										// search caught in a cycle is counted too. More than 100
										// stop the run as non-convergent.
										if (epsResult==EpsTemporal){
										EpsTemporalCounter=EpsTemporalCounter+1;
										}
											else
											{
										EpsTemporal=epsResult;
											}
										if (EpsTemporalCounter>100){
										isStop=true;
										JOptionPane.showMessageDialog(null, "No Convergance Solution. Please Decrease the Number of Time Steps");
										}
										// The search returned to the last accepted inlet
										// saturation and the area is still too large. The run then
										// maps the last accepted distances onto sat2 and switches
										// to Fixed without a new solve, via switchSat.
										if (inletS1 == temp_inS1
												&& epsResult < 0) {
											if (Math.abs(epsResult) >= epsV) {
											// At step 2 this also ends the run with a request for
											// fewer time steps.
											if (timeDivision==2){
											isStop=true;
											JOptionPane.showMessageDialog(null, "Please Decrease the Number of Time Steps");
											}
											
											interplationX = interpolateX(temp_inS1,sat2, tempDis);
											copyDisTime = copy(interplationX);
											copyETimeTime = copy(tempETime);
											Fixed.setSelected(true);
											Changeable.setSelected(false);
											switchCF = true;
											switchSat = true;
											}
										}
										if (Math.abs(epsResult) <= epsV  && Changeable.isSelected() == true) {
											// The first accepted error anywhere triggers one
											// restart with Incremento refined; later accepted
											// steps are stored below.
											if ((IncrementSelector==0) && (ContadorIncrement == 0)) {
												IncrementSelector=1;
												ContadorIncrement = 0;
												IncrementoFunction(IncrementSelector,ContadorIncrement);
												timeDivision = 0;
												Changeable.setSelected(true);
												tempQbar= 0;
												Increamental = 0.01;
												searching = 2;
									
												Assumed_f = Double.parseDouble(jTextField24
													.getText());
												InitialF = Double.parseDouble(jTextField25
													.getText());
									
												inletS1 = 0.485;

												calculateCoef(inletS1);
												// Fine mode for any later restarts.
												IncrementSelector=2;
												ContadorIncrement = 1;
												break;
												
											}
											else {
												// Accepted: the grid, flows, distances and Qbar of
												// this step become the base for the next step and
												// for the search.
												tempETime = copy(copyETime);
												temp_inS1 = inletS1;
												temp_deltaS1 = deltaS1;
												temp_sat1 = copy(sat1);
												tempQbar = Qbar;
												qStarPrint[timeDivision-1]=tempETime[bNum-1];
												QbarPrint[timeDivision-1]=tempQbar;
												tempDis = copy(normalizedDis);
												
												loopseek = false;
												
											// Close enough to a full inlet: jump to saturation 1
											// and continue in Fixed mode. Example: bNum 10 gives a
											// threshold of 0.0002, so 0.9999 jumps.
											if ((1 - temp_inS1) <= (1.0 / (500 * bNum))) {
												
												inletS2 = 1;
                                                deltaS2 = deltaS(inletS2);
                                                sat2 = sat(deltaS2);
                                                interplationF = interpolateF(temp_inS1, sat2, tempETime);
                                                copyE = copy(interplationF);
                                                copyETime = copy(copyE);
                                                interplationX = interpolateX(temp_inS1, sat2, tempDis);
                                                copyDisTime = copy(interplationX);
                                                inletS1 = inletS2;
                                                calculateCoef(inletS1);
                                                Fixed.setSelected(true);
                                                Changeable.setSelected(false);
                                                switchCF = true;
												
												
												}
											}
										} else {
											// Too much injected compared with the area: raise the
											// inlet saturation by Increamental / setUnit.
											if (epsResult > epsV && Changeable.isSelected() == true) {
												counterG = true;
												if (counterL == true) {
													counterL = false;
													setUnit = setUnit * 2;
												}
												// At step 2, with the last accepted value at 0.5 or
												// more, the step is half the remaining gap to 1.
												// Example: 0.6 gives 0.2.
												if (timeDivision == 2 && temp_inS1 >= 0.5)
                                                    Increamental = (1 - temp_inS1) / 2;
												inletS2 = inletS1 + Increamental / setUnit;
												// Capped at 1. Later steps map flows and distances
												// onto the full grid and switch to Fixed.
												if (inletS2 > 1.000) {
													inletS2 = 1.000;
													if (timeDivision>1){
													deltaS2 = deltaS(inletS2);
													sat2 = sat(deltaS2);
													interplationF = interpolateF(temp_inS1, sat2, tempETime);
													copyE = copy(interplationF);
													copyETime = copy(copyE);
													interplationX = interpolateX(temp_inS1, sat2, tempDis);
													copyDisTime = copy(interplationX);
													}
													inletS1 = inletS2;
													calculateCoef(inletS1);
													Fixed.setSelected(true);
													Changeable.setSelected(false);
													switchCF = true;
												}
												
											} 
											else {
												// Too little injected: lower the inlet saturation by
												// the same step.
												if (epsResult < -epsV && Changeable.isSelected() == true) {
												counterL = true;
												if (counterG == true) {
													counterG = false;
													setUnit = setUnit * 2;
												}
												inletS2 = inletS1- Increamental / setUnit;
												// A step that would reach 0 or below sets the inlet
												// to the step size itself.
												if (inletS2 <= 0) {
													inletS2 = Increamental / setUnit;
													if (inletS2 == 0) {
														JOptionPane.showMessageDialog(null,"Inlet saturation is equal to Zero, please estamite a new S* and run simulation again.");
														}
													}
													
													
												}
											}
											
											// The last accepted flows, mapped onto the candidate
											// grid, become the start of the next Newton solve.
											if (timeDivision > 1 && Changeable.isSelected() == true) {
                                                deltaS2 = deltaS(inletS2);
                                                sat2 = sat(deltaS2);
                                                interplationF = interpolateF(temp_inS1, sat2, tempETime);
                                                copyE = copy(interplationF);
                                                copyETime = copy(copyE);
												
											}
											// Example: accepted 0.60, new 0.65 gives Increamental
											// 0.05 for the next move.
											if(Changeable.isSelected() == true){
                                            inletS1 = inletS2;
                                            calculateCoef(inletS1);
											Increamental = inletS1-temp_inS1;
											}
										}
									} else {
                                            // Fixed: advance the distances one time step with
                                            // zetta and accept the step without a search.
                                            if (Fixed.isSelected() == true) {
                                                Qbar = Qbar(copyETime[bNum - 1]);
                                                // On a normal Fixed step, zetta averages the current
                                                // and previous flows and adds to the last distances.
                                                if (timeDivision != 1 && switchCF == false) {
                                                    switchSat = false;
                                                    normalizedDis = zetta(copyETime,copyETimeTime, tempDis,
                                                            deltaS1, timeDivision);
                                                } else {
                                                    switchCF = false;
                                                    switchSat = false;
                                                    normalizedDis = zetta(copyETime,copyETime, copyDisTime,
                                                            deltaS1, timeDivision);
                                                    sumDistance = sumDis(normalizedDis);
                                                    if ((timeDivision > 1)) {
                                                    qStarPrint[timeDivision-1]=copyETimeTime[bNum - 1];
													}
                                                }
                                                // Shifts the histories: the previous flows become
                                                // tempETime, the current ones copyETimeTime, and the
                                                // new distances tempDis.
                                                tempETime = copy(copyETimeTime);
                                                tempDis = copy(normalizedDis);
                                                copyETimeTime = copy(copyETime);
                                                sumDistance = sumDis(normalizedDis);
												epsResult = calculateEps(normalizedDis[0],copyETime[bNum - 1]);
												tempQbar = Qbar;
												qStarPrint[timeDivision-1]=copyETimeTime[bNum - 1];
												QbarPrint[timeDivision-1]=tempQbar;
												break;
											}
										}
									}
								
								// Not accepted yet: solve again with the new inlet saturation.
								if (Math.abs(epsResult) > epsV && isStop == false){
								continue;
								}
										
								break;
								} while (true);
								// Changeable steps on a normal pass plot the accepted grid
								// temp_sat1; after a restart or in Fixed mode they plot sat1.
								if (yes.isSelected() == true) {
									if (Changeable.isSelected() == true && searching == 1)
									{
									fv2.inputdata(normalizedDis, temp_sat1,
											bNum + 1);
								    fv2.plotSaturationProfile();
									} 
									else {
                                       fv2.inputdata(normalizedDis, sat1,bNum + 1);
									fv2.plotSaturationProfile();
									}
								}
								// Example: PrintDis 1.000 prints only while the front distance is
								// between 1.000 and 1.001. PrintTimeStep 5 also prints steps 1 to
								// 5, and the final step always prints.
								if (((normalizedDis[0] >= PrintDis) && (normalizedDis[0] <= PrintDis + 0.001)) || (timeDivision <= PrintTimeStep) || (timeDivision == flowIterationNumber)) {
                                // This local sumDistance hides the field of the same name within
                                // this block; the field is not changed here.
                                double sumDistance = sumDis(normalizedDis);
								mbeResult = calculateMBE(sumDistance);
                                finalTime = (System.currentTimeMillis()) / 1000;
                                double injectTime = Time();
                                // Changeable output lists the last accepted grid and flows; Fixed
                                // output lists the current ones. Step 1 is written only if its top
                                // node is below 0.9999.
                                if (Changeable.isSelected() == true) {
                                    if (timeDivision == 1 && sat1[bNum] < 0.9999) {
                                        printOutput(temp_sat1, tempETime,normalizedDis, injectTime, finalTime, initialTime,
                                                                MaxAbsMatrixSolution, norFullTimee,ng, mr, gOfSS,flowIterationNumber,cOfSS,
                                                                fOfSS, timeDivision, epsResult);
                                    }
                                    if (timeDivision > 1) {
                                        printOutput(temp_sat1, tempETime,normalizedDis, injectTime, finalTime, initialTime,
                                                                MaxAbsMatrixSolution, norFullTimee,ng, mr, gOfSS,flowIterationNumber,cOfSS,
                                                                fOfSS, timeDivision, epsResult);
                                    } // End of if
                                } // End of if
                                else {
                                    if (Fixed.isSelected() == true) {
                                        if (timeDivision == 1 && sat1[bNum] < 0.9999) {
                                            printOutput(sat1, copyETime,normalizedDis, injectTime, finalTime, initialTime,
                                                                    MaxAbsMatrixSolution, norFullTimee,ng, mr, gOfSS,flowIterationNumber,cOfSS,
                                                                    fOfSS, timeDivision, epsResult);
                                        } // End of if
                                        if (timeDivision > 1) {
                                            printOutput(sat1, copyETime,normalizedDis, injectTime, finalTime, initialTime,
                                                                    MaxAbsMatrixSolution, norFullTimee,ng, mr, gOfSS,flowIterationNumber,cOfSS,
                                                                    fOfSS, timeDivision, epsResult);
                                        } // End of if
                                    } // End of if
                                } // End of else
                            } // End of if
									
							} while (timeDivision < flowIterationNumber && isStop == false);
                    } catch (NumberFormatException nfe) {
                        // Parse errors after the start also end the run.
                        isStop = true;
                        jProgressBar1.setIndeterminate(false);
                        JOptionPane
                                .showMessageDialog(
                                        null,
                                        "Missing or Non-Numeric Ouput Value(s).",
                                        "Missing or Non-Numeric",
                                        JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    
                    jProgressBar1.setIndeterminate(false);
                    if (isStop == false) {
                        jif.setTitle("");
                        JOptionPane
                                .showMessageDialog(
                                        null,
                                        "End of Simulation Run. If No Error Message, Check Ouput File for Results.");
                    }
                    
                    // Marks the run as over so the Run button can start a new one.
                    isStop = true;
                }
            }).start();
        }
    }
    
    // Function to be called when the save Input data button is being
    // pressed.
    void saveInputData_actionPerformed(ActionEvent e) {
        // The chooser opens in the directory "ics" relative to the working directory.
        JFileChooser chooser = new JFileChooser("ics");
        int event = chooser.showSaveDialog(jif);
        File fileName = chooser.getSelectedFile();
        if (event == JFileChooser.CANCEL_OPTION) {
            return;
        } else {
            try {
                // ".dat" is always appended, so choosing "case.dat" writes "case.dat.dat".
                FileWriter FW = new FileWriter(fileName + ".dat");
                PrintWriter PW = new PrintWriter(FW, true);
                // The codes are rebuilt from the buttons so the file records the current
                // selections.
                if (viscousCoupling.isSelected() == true) {
                    couplingSelection = 'v';
                } else {
                    if (capillaryCoupling.isSelected() == true) {
                        couplingSelection = 'c';
                    } else {
                        if (bothCouplings.isSelected() == true) {
                            couplingSelection = 'b';
                        } else {
                            if (noCoupling.isSelected() == true) {
                                couplingSelection = 'n';
                            }
                        }
                    }
                }
                if (r12.isSelected() == true) {
                    r12Selection = '1';
                } else {
                    if (jRadioButton2.isSelected() == true) {
                        r12Selection = '0';
                    }
                }
                
                // Inside a ButtonGroup, setSelected(false) leaves a selected button selected, so
                // the check below still records the current choice.
                Fixed.setSelected(false);                
                if (Fixed.isSelected() == true) {
                    insSelection = 'f';
                } else {
                    if (Changeable.isSelected() == true) {
                        insSelection = 'c';
                    }
                }
                // Writes the 43 field values in jTextFieldArray order, one per line; Open reads
                // them back in the same order.
                for (int i = 1; i < jTextFieldArray.length; i++) {
                    PW.println(jTextFieldArray[i].getText());
                }
                PW.println(couplingSelection);
                PW.println(r12Selection);
                PW.println(insSelection);
                PW.close();
            } catch (IOException ioe) {
                JOptionPane.showMessageDialog(null,
                        "Wrong Inputs Name! Fill in a Valid Name.");
            }
        }
    }
    
    // Function to be called when the open input data button is pressed.
    void openInputData_actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser("ics");
        int event = chooser.showOpenDialog(jif);
        int countInt = 0;
        String holdText;
        File fileName = chooser.getSelectedFile();
        if (event == JFileChooser.CANCEL_OPTION) {
            return;
        } else {
            countInt = 0;
            // Blanks the fields first, so a short file leaves the rest empty.
            for (int i = 1; i < jTextFieldArray.length; i++) {
                jTextFieldArray[i].setText("");
            }
            try (FileReader FR = new FileReader(fileName);
                    BufferedReader BR = new BufferedReader(FR)) {
                while ((holdText = BR.readLine()) != null) {
                    // Lines 1 to 43 fill the fields. Line 23 is the block number and also moves
                    // the slider, so it must be a whole number. Lines 44 to 46 are read by their
                    // first character only, so they must not be empty. Either fault ends the
                    // reading with the wrong file message.
                    if (++countInt <= 43) {
                        jTextFieldArray[countInt].setText(holdText);
                        if (countInt == 23) {
                            jSlider1.setValue(Integer.parseInt(jTextField23
                                    .getText()));
                        }
                    }
                    if (countInt == 44) {
                        // setSelected does not fire the coupling handlers, so the 'c' and 'n'
                        // branches reset jTextField29 themselves.
                        if (holdText.charAt(0) == 'v') {
                            viscousCoupling.setSelected(true);
                        } else {
                            if (holdText.charAt(0) == 'c') {
                                capillaryCoupling.setSelected(true);
                                jTextField29.setEnabled(false);
                                jTextField29.setText("0.0");
                            } else {
                                if (holdText.charAt(0) == 'b') {
                                    bothCouplings.setSelected(true);
                                } else {
                                    if (holdText.charAt(0) == 'n') {
                                        noCoupling.setSelected(true);
                                        jTextField29.setEnabled(false);
                                        jTextField29.setText("0.0");
                                    }
                                }
                            }
                        }
                    }
                    if (countInt == 45) {
                        if (holdText.charAt(0) == '0') {
                            jRadioButton2.setSelected(true);
                            jTextField22.setEnabled(false);
                            r12Selection = '0';
                        } else {
                            if (holdText.charAt(0) == '1') {
                                r12.setSelected(true);
                                jTextField22.setEnabled(true);
                                r12Selection = '1';
                            }
                        }
                    }
                    if (countInt == 46) {
                        if (holdText.charAt(0) == 'f') {
                            Fixed.setSelected(true);
                            jTextField27.setEnabled(false);
                            insSelection = 'f';
                        } else {
                            if (holdText.charAt(0) == 'c') {
                                Changeable.setSelected(true);
                                jTextField27.setEnabled(true);
                                insSelection = 'c';
                            }
                        }
                    }
                } // End of while
            } catch (IOException | NumberFormatException | StringIndexOutOfBoundsException ioe) {
                JOptionPane.showMessageDialog(null,
                        "Wrong Inputs File. Select Another.");
            }
        }
    }
    
    // Function to print the results.
    void printOutput(double[] sat, double[] copyE, double[] normalizedDis,
            double printTime, double finalTime, double initialTime,
            double flowResidual, double normalizedTime, double ng, double mr,
            double[] gOfS, int timeIntervalNumber, double[] cOfS, double[] fOfS,
            int flowTimestep, double mbe) {
        // dataFormatOne is for saturations and times, dataFormatTwo for coefficients and
        // distances, and dataFormatThree for qNulll.
        DecimalFormat dataFormatOne = new DecimalFormat("0.0000");
        DecimalFormat dataFormatTwo = new DecimalFormat("0.000000000");
        DecimalFormat dataFormatThree = new DecimalFormat("0.0000000000000");
        // One row per node, bNum + 1 rows.
        int printNum = normalizedDis.length;
        double normalizedTimee = normalizedTime * flowTimestep;
        try {
            // Opens in append mode, so all printed steps of a run build up in the same file.
            FileWriter FW = new FileWriter("Output Result" + RunNum + ".dat", true);
            PrintWriter PW = new PrintWriter(FW, true);
            PW
                    .println("----------------------------------------------------------------------------");
            PW
                    .println("                        Simulation Output Results                           ");
            PW.println("                            At Time="
                    + dataFormatOne.format(printTime) + "Seconds");
            PW
                    .println("----------------------------------------------------------------------------");
            PW.print("S/No");
            PW.print('\t');
            PW.print("Norm-S");
            PW.print('\t');
            PW.print("qBar");
            PW.print('\t');
            PW.print("GofS");
            PW.print('\t');
            PW.print("CofS");
            PW.print('\t');
            PW.print("FofS");
            PW.print('\t');
            PW.println("Norm-X");
            // Node 0 has no flow unknown, so its qBar column is written as zeros.
            PW.print("0");
            PW.print('\t');
            PW.print(dataFormatOne.format(sat[0]));
            PW.print('\t');
            PW.print("0.000000000");
            PW.print('\t');
            PW.print(dataFormatTwo.format(gOfS[0]));
            PW.print('\t');
            PW.print(dataFormatTwo.format(cOfS[0]));
            PW.print('\t');
            PW.print(dataFormatTwo.format(fOfS[0]));
            PW.print('\t');
            PW.println(dataFormatTwo.format(normalizedDis[0]));
            for (int i = 1; i < printNum; i++) {
                PW.print(i);
                PW.print('\t');
                PW.print(dataFormatOne.format(sat[i]));
                PW.print('\t');
                // copyE[i - 1] belongs to node i.
                PW.print(dataFormatTwo.format(copyE[i - 1]));
                PW.print('\t');
                PW.print(dataFormatTwo.format(gOfS[i]));
                PW.print('\t');
                PW.print(dataFormatTwo.format(cOfS[i]));
                PW.print('\t');
                PW.print(dataFormatTwo.format(fOfS[i]));
                PW.print('\t');
                PW.println(dataFormatTwo.format(normalizedDis[i]));
                
                // Updates the title on every row while saving; the elapsed time is in whole
                // seconds since initialTime.
                jif.setTitle(" Time Step = " + (timeDivision)
                        + " Elapsed Time = "
                        + dataFormatUpdateTime2.format((System
                        .currentTimeMillis() / 1000 - initialTime))
                        + " Sec." + " Saving results");
            } // End of for loop
            PW
                    .println("----------------------------------------------------------------------------");
            PW.println("Miscellaneous Computation Output Data.                  ");
            PW
                    .println("----------------------------------------------------------------------------");
            PW.print("Number of flow time step: ");
            PW.println(flowTimestep);
            PW.print("Simulation Time (sec): ");
            PW.println(dataFormatOne.format(finalTime - initialTime));
            PW.print("Total Normalized Time: ");
            PW.println(dataFormatTwo.format(normalizedTimee));
            PW.print("Normalized Time Per TimeStep: ");
            PW.println(dataFormatTwo.format(normalizedTime));
            PW.print("Discretized Saturation Domain: ");
            PW.println(dataFormatOne.format(sat[printNum - 1]));
            PW.print("Max. Normalized Distance: ");
            PW.println(dataFormatOne.format(normalizedDis[0]));
	      // Callers pass epsResult as mbe, so this line shows the relative balance error.
	      PW.print("MBE: ");
            PW.println(dataFormatOne.format(mbe));      
            PW.print("Ng: ");
            PW.println(dataFormatTwo.format(ng));
            PW.print("Mr: ");
            PW.println(dataFormatTwo.format(mr));
            PW.print("t0: ");
            PW.println(dataFormatTwo.format(tNulll));
            PW.print("q0: ");
            PW.println(dataFormatThree.format(qNulll));
            PW
                    .println("----------------------------------------------------------------------------");
			// On the last step, also lists the recorded top flow and Qbar for every step.
			if (timeDivision == flowIterationNumber) {
            PW.print("t/t0");
            PW.print('\t');
            PW.print("qBarStar");
            PW.print('\t');
            PW.println("Qbar");
                for (int i = 0; i < timeDivision ; i++) {
					PW.print(i+1);
					PW.print('\t'); 
                    PW.print(dataFormatOne.format(qStarPrint[i]));
                    PW.print('\t');
					PW.println(dataFormatTwo.format(QbarPrint[i]));		
            } 
	          PW.println("***************************   END  ****************************************");
			  }
            
			
			PW.close();
            
        } catch (IOException ioe) {
            JOptionPane
                    .showMessageDialog(
                            null,
                            "Wrong Outputs! Close the Currently Opened Output Files and Try Running Simulation Again.");
        }
    } // End of function
    
    /**
     * Empty; pressing Enter in the PcFitType field does nothing until the next run reads it.
     */
    public void jTextField44_actionPerformed(ActionEvent e) {
    }
}
