/*
 * Calls IcsClass's calculation methods directly on a form that is never shown and checks them
 * against values worked out by hand. Each test first sets the public fields and arrays that the
 * method reads, with bNum giving the node count. JUnit makes a new RulesTest, and so a new
 * IcsClass, for every test, so values set in one test never carry into another.
 */
package Ics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JRadioButton;

import org.junit.Test;

/** The rules that a run rests on: the solvers, the maxima, the re-gridding, the Pc and kr fits, the R12 and coupling weights and the inlet search step. */
public class RulesTest {
    private final IcsClass ics = new IcsClass();

    @Test
    public void thomasAlgorithmSolvesATridiagonalSystem() {
        // Rows: 4x0 + 1x1 = 6, 3x0 + 5x1 + 2x2 = 19, 1x1 + 6x2 = 20, solved by 1, 2, 3.
        double[] x = ics.thomasAlgorithmSolution(new double[] {1, 2}, new double[] {4, 5, 6},
                new double[] {3, 1}, new double[] {6, 19, 20});
        // The arguments are the superdiagonal, diagonal, subdiagonal and right-hand side, as the
        // rows above show.
        assertArrayEquals(new double[] {1, 2, 3}, x, 1e-12);
        // The expected values equal 4 / 2 and 3 / -3 element by element, and they are exact, so
        // the tolerance is zero.
        assertArrayEquals(new double[] {2, -1}, ics.newtonJacobi(new double[] {4, 3}, new double[] {2, -3}), 0);
    }

    // A run that ends in its first step hands over temp_sat1 while it holds one value.
    @Test
    public void saturationProfileTakesOnlyThePointsBothArraysHold() throws Exception {
        FlowView view = new FlowView();
        // Eleven distances but one saturation: inputdata keeps min(11, 11, 1) = 1 point, and that
        // single point must still be painted in blue.
        view.inputdata(new double[11], new double[] {0.5}, 11);
        view.plotSaturationProfile();
        assertTrue(JobsTest.plotted(view));
    }

    @Test
    public void maximaOfArrays() {
        assertEquals(5, IcsClass.maximumOfArrayValues(new double[] {1, 5, 3, 2}), 0);
        // All three values are negative, so -1 comes out only if the maximum is taken among the
        // values themselves and not against 0.
        assertEquals(-1, IcsClass.maximumOfArrayValues(new double[] {-3, -1, -2}), 0);
        // The magnitude 7 of -7 beats 3.
        assertEquals(7, ics.MaxAbsValue(new double[] {2, -7, 3}), 0);
    }

    @Test
    public void interpolationOntoTheFullSaturationGrid() {
        // bNum 10 means 11 nodes, 0 to 10, and 10 blocks.
        ics.bNum = 10;
        double inS = 0.45;
        double[] oldSat = ics.sat(ics.deltaS(inS));
        double[] newSat = ics.sat(ics.deltaS(1));
        // Old flow is 2S at each block's node i+1; old distance is 3 - 2S at each node.
        double[] flow = new double[10];
        double[] dis = new double[11];
        for (int i = 0; i < 11; i++) {
            dis[i] = 3 - 2 * oldSat[i];
            if (i < 10) {
                flow[i] = 2 * oldSat[i + 1];
            }
        }
        // Flow and distance are linear in S, so below inS the new values must be 2S and 3 - 2S
        // exactly; at or above inS, flow must hold the last old value flow[9] and distance must be
        // 0.
        double[] f = ics.interpolateF(inS, newSat, flow);
        double[] x = ics.interpolateX(inS, newSat, dis);
        assertEquals(dis[0], x[0], 0);
        for (int i = 1; i < 11; i++) {
            assertEquals(newSat[i] < inS ? 2 * newSat[i] : flow[9], f[i - 1], 1e-9);
            assertEquals(newSat[i] < inS ? 3 - 2 * newSat[i] : 0, x[i], 1e-9);
        }
    }

    @Test
    public void pcSlopeForBothFitTypes() {
        ics.bNum = 2;
        ics.sat1 = new double[] {0, 0.3, 0.7};
        ics.Ac = 5000;
        ics.pca0 = 100;
        ics.pca1 = 200;
        ics.pca2 = 0.5;
        ics.pca3 = 0.2;
        ics.PcFitType = 2;
        // For fit type 2, the expected slope is the derivative of pca0 S^3 + pca1 S^2 + pca2 S +
        // pca3 divided by Ac; at S = 0.3 this is (27 + 120 + 0.5) / 5000 = 0.0295.
        double[] slope = ics.deltaPIc();
        for (int i = 0; i < 3; i++) {
            double s = ics.sat1[i];
            assertEquals((300 * s * s + 400 * s + 0.5) / 5000, slope[i], 1e-12);
        }
        // Fit type 1 is checked against a central difference of the rational fit below, with step
        // 1e-6 and tolerance 1e-8.
        ics.PcFitType = 1;
        slope = ics.deltaPIc();
        for (int i = 0; i < 3; i++) {
            double s = ics.sat1[i], h = 1e-6;
            assertEquals((pc(s + h) - pc(s - h)) / (2 * h) / 5000, slope[i], 1e-8);
        }
    }

    // The rational Pc fit: (a0 (1-S) + b0 (1-S^2)) / (1 + c0 S + d0 S^2).
    private double pc(double s) {
        return (ics.pca0 * (1 - s) + ics.pca1 * (1 - s * s)) / (1 + ics.pca2 * s + ics.pca3 * s * s);
    }

    @Test
    public void relativePermeabilityForBothFitTypes() {
        ics.bNum = 1;
        ics.sat1 = new double[] {0.5, 0.8};
        ics.krwa0 = 1;
        ics.krwa1 = 0;
        ics.m = 2;
        ics.krwa_R2 = 0;
        ics.kroa0 = 1;
        ics.kroa1 = 0;
        ics.n = 2;
        ics.kroa_R2 = 0;
        ics.KrwFitType = 1;
        ics.KroFitType = 1;
        // With these constants, fit type 1 expects S^2 / (2 - S) for water and (1 - S)^2 / (1 + S)
        // for oil, e.g. 0.64 / 1.2 at S = 0.8.
        assertArrayEquals(new double[] {0.25 / 1.5, 0.64 / 1.2}, ics.krwValue(), 1e-12);
        assertArrayEquals(new double[] {0.25 / 1.5, 0.04 / 1.8}, ics.kroValue(), 1e-12);
        ics.KrwFitType = 2;
        ics.KroFitType = 2;
        // Fit type 2 expects S + 2 S^3 for water and the same expression in 1 - S for oil, e.g.
        // 0.2 + 2 x 0.008 = 0.216 at S = 0.8.
        assertArrayEquals(new double[] {0.5 + 2 * 0.125, 0.8 + 2 * 0.512}, ics.krwValue(), 1e-12);
        assertArrayEquals(new double[] {0.5 + 2 * 0.125, 0.2 + 2 * 0.008}, ics.kroValue(), 1e-12);
    }

    @Test
    public void r12AndCouplingChoicesWeightTheMobilities() {
        ics.bNum = 0;
        ics.sat1 = new double[] {0.4};
        ics.R_12a = 0.05;
        // One node (bNum 0) at S = 0.4 with R_12a = 0.05 must give 0.97.
        assertArrayEquals(new double[] {0.97}, ics.rOneTwo(), 1e-12);
        ics.rOneTwo = new double[] {0.9};
        ics.lamdaOne = new double[] {2};
        ics.lamdaTwo = new double[] {1};
        ics.lamdaM = new double[] {4};
        ics.porosity = 0.2;
        ics.VisCou = 0.5;
        String[] choices = {"None", "Capillary", "Viscous", "Both"};
        // Capillary expects 0.8, which is 1 - porosity here. Viscous expects 1 - VisCou / (R12 x
        // lamdaM) for alphaOne and 1 - VisCou x R12 / lamdaOne for alphaTwo. Both expects their
        // product, e.g. 0.8 x (1 - 0.45 / 2) = 0.62 for alphaTwo.
        double[][] alphas = {{1, 1}, {0.8, 0.8}, {1 - 0.5 / 0.9 / 4, 1 - 0.5 * 0.9 / 2}, {0.8 * (1 - 0.5 / 0.9 / 4), 0.8 * (1 - 0.5 * 0.9 / 2)}};
        for (int i = 0; i < 4; i++) {
            // Selecting the button on the form, which need not be visible, is enough for alphaOne
            // and alphaTwo to follow the choice.
            Forms.find(ics.jif.getContentPane(), JRadioButton.class, choices[i]).setSelected(true);
            assertEquals(choices[i], alphas[i][0], ics.alphaOne()[0], 1e-12);
            assertEquals(choices[i], alphas[i][1], ics.alphaTwo()[0], 1e-12);
        }
    }

    @Test
    public void inletSearchStepForEachSelector() {
        ics.Incremento = 1;
        ics.Factor = 0.1;
        ics.Acumulador = 0;
        ics.Exponente = 1;
        // Nine calls with selector 0, starting from Incremento 1 and Factor 0.1, must leave
        // Incremento at 0.1 and Factor at 0.01.
        for (int i = 0; i < 9; i++) {
            ics.IncrementoFunction(0, 0);
        }
        assertEquals(0.1, ics.Incremento, 1e-12);
        assertEquals(0.01, ics.Factor, 1e-12);
        // Each later call sees the state the one before left: selector 1 gives 0.19, and then
        // selector 2 with second argument 1 gives 0.18.
        assertEquals(0.19, ics.IncrementoFunction(1, 0), 1e-12);
        assertEquals(0.18, ics.IncrementoFunction(2, 1), 1e-12);
    }
}
