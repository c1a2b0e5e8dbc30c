/*
 * Draws six piece shapes on a Graphics2D, each inside one square of the eight-row chess board.
 * Every drawing method lists outline vertices in a unit square (0 to 1, y growing downward), often
 * only the left half, mirrors the rest about x = .5, then maps each vertex to pixels from the
 * square width, column x, flipped row 7 - y and offset, truncating to int. The outline is filled
 * in the piece colour and stroked black except for the black pawn, and detail strokes follow in a
 * contrasting colour. The methods share no state, and each leaves the colour it last set on gr.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.Graphics2D;

public class DrawRoutines {
    void DrawingRoutines()
    {
        
    }
    
    // Point with double coordinates, used for polygon positioning
    private class PointD
    {
        private PointD(double valX, double valY)
        {
            x = valX;
            y = valY;            
        }
        /**
         * Field initializers run before the constructor body, so the zeros are always replaced by
         * valX and valY. DrawPawn later overwrites both fields in place with pixel values, so a
         * PointD holds unit coordinates only until it is scaled.
         */
        public double x = 0, y = 0;
    }
    
    /**
     * width is the side of one board square in pixels and also the scale of the piece. offset is
     * added to both axes. x is the column and y the row counted from the bottom. The piece fills
     * the square whose top-left pixel is (x * width + offset, (7 - y) * width + offset). A white
     * pawn gets a black outline stroke, while a black pawn is only filled. Nothing checks that x
     * and y lie in 0..7.
     */
    public void DrawPawn(Graphics2D gr, 
            double width, double offset, 
            double x, double y, boolean white)
    {
        // 33 vertices are 17 listed ones (indices 0 to 16) plus 16 mirrored ones. Vertex 16 lies
        // on the axis x = .5, so it is not copied a second time.
        int count = 33;
        PointD[] points = new PointD[count];
        int i;
        
        // The colour is chosen before any point exists, and fillPolygon below uses it. Only the
        // white case changes the colour again, for the outline.
        if (white)
            gr.setColor(Color.white);
        else
            gr.setColor(Color.black);
        
        // Start with upper arc
        points[0] = new PointD(.227, .9);
        points[1] = new PointD(.227, .754f);
        points[2] = new PointD(.268, .688);
        points[3] = new PointD(.345, .628);
        points[4] = new PointD(.434, .598);
        
        // Interface to lower arc
        points[5] = new PointD(.385, .568);
        points[6] = new PointD(.345, .522);
        points[7] = new PointD(.332, .466);
        points[8] = new PointD(.359, .390);
        points[9] = new PointD(.400, .357);
        
        // Head
        points[10] = new PointD(.461, .331);
        points[11] = new PointD(.438, .308);
        points[12] = new PointD(.423, .286);
        points[13] = new PointD(.413, .250);
        points[14] = new PointD(.429, .207);
        points[15] = new PointD(.455, .182);
        // The mirror loop pairs index i with 32 - i, so the right half is walked in reverse order.
        // For example, i = 17 copies vertex 15 (.455, .182) as (.545, .182), and i = 32 copies
        // vertex 0 (.227, .9) as (.773, .9). The closing edge back to vertex 0 then runs along the
        // bottom.
        points[16] = new PointD(.500, .171);        
        
        // Symmetrical part by mirror
        for(i = 17; i < count; i ++)
            points[i] = new PointD(1 - points[32 - i].x, points[32 - i].y);
        
        // Scale points to chess board
        int[] screenX = new int[count];
        // Graphics2D polygon calls take int coordinates, so the scaled doubles are truncated into
        // these parallel arrays.
        int[] screenY = new int[count];
        for (i = 0; i < count; i ++)
        {
            // Worked example: with width 60, offset 10 and column 2, vertex 16's x of .5 becomes
            // .5 * 60 + 2 * 60 + 10 = 160.
            points[i].x = points[i].x * width + x * width + offset;
            // The row is flipped so that y = 0 lands on the bottom square. With width 60, offset
            // 10 and y = 0, vertex 16's y of .171 gives 10.26 + 420 + 10 = 440.26. At y = 7 the
            // same vertex gives 20.26.
            points[i].y = points[i].y * width + (7 - y) * width + offset;
            
            // The cast truncates toward zero, so 440.26 becomes 440. Fractions are dropped rather
            // than rounded, and each vertex can shift by up to one pixel.
            screenX[i] = (int) points[i].x;
            screenY[i] = (int) points[i].y;
        }
        // fillPolygon closes the path itself from vertex 32 back to vertex 0, so the first point
        // is not repeated at the end of the list.
        gr.fillPolygon(screenX, screenY, count);
        // A black pawn gets no stroke, so its edge is only the boundary of the black fill.
        if (white)
        {
            gr.setColor(Color.black);
            gr.drawPolygon(screenX, screenY, count);
        }
    }
    /**
     * The outline is asymmetric, so all 56 vertices are listed and none are mirrored. After the
     * outline is filled and stroked black for both colours, the same double arrays are reused for
     * short detail strokes. White pieces get black strokes and black pieces get white ones, with a
     * partly different set of strokes.
     */
    public void DrawKnight(Graphics2D gr, 
            double width, double offset, 
            double x, double y, boolean white)
    {
        // The arrays are sized for the 56-vertex outline. Every later detail stroke sets count
        // lower and uses only the first count entries.
        int count = 56;
        double[] polyX = new double[count];
        double[] polyY = new double[count];
        polyX[0] = .348; polyY[0] = .917;
        polyX[1] = .348; polyY[1] = .838;
        polyX[2] = .373; polyY[2] = .788;
        polyX[3] = .398; polyY[3] = .761;
        polyX[4] = .426; polyY[4] = .743;
        polyX[5] = .463; polyY[5] = .712;
        polyX[6] = .504; polyY[6] = .644;
        polyX[7] = .526; polyY[7] = .557;
        // Vertex 8 repeats vertex 7. A repeated vertex adds a zero-length edge and leaves the
        // filled area unchanged. The same holds for 19 and 20, for 38 to 40, for 41 to 43 and for
        // 46 and 47.
        polyX[8] = .526; polyY[8] = .557;
        polyX[9] = .523; polyY[9] = .493;
        polyX[10] = .500; polyY[10] = .543;
        polyX[11] = .478; polyY[11] = .567;
        polyX[12] = .398; polyY[12] = .607;
        polyX[13] = .360; polyY[13] = .636;
        polyX[14] = .299; polyY[14] = .709;
        polyX[15] = .263; polyY[15] = .742;
        polyX[16] = .241; polyY[16] = .745;
        polyX[17] = .225; polyY[17] = .758;
        polyX[18] = .214; polyY[18] = .753;
        polyX[19] = .210; polyY[19] = .741;
        polyX[20] = .210; polyY[20] = .741;
        polyX[21] = .205; polyY[21] = .746;
        polyX[22] = .168; polyY[22] = .742;
        polyX[23] = .136; polyY[23] = .717;
        polyX[24] = .106; polyY[24] = .678;
        polyX[25] = .096; polyY[25] = .635;
        polyX[26] = .112; polyY[26] = .579;
        polyX[27] = .148; polyY[27] = .516;
        polyX[28] = .197; polyY[28] = .450;
        polyX[29] = .214; polyY[29] = .417;
        polyX[30] = .215; polyY[30] = .361;
        polyX[31] = .224; polyY[31] = .368;
        polyX[32] = .227; polyY[32] = .321;
        polyX[33] = .254; polyY[33] = .278;
        polyX[34] = .273; polyY[34] = .247;
        polyX[35] = .268; polyY[35] = .151;
        polyX[36] = .280; polyY[36] = .137;
        polyX[37] = .326; polyY[37] = .175;
        polyX[38] = .366; polyY[38] = .229;
        polyX[39] = .366; polyY[39] = .229;
        polyX[40] = .366; polyY[40] = .229;        
        polyX[41] = .409; polyY[41] = .226;        
        polyX[42] = .409; polyY[42] = .226;        
        polyX[43] = .409; polyY[43] = .226;        
        polyX[44] = .419; polyY[44] = .182;
        polyX[45] = .454; polyY[45] = .127;
        polyX[46] = .498; polyY[46] = .227;
        polyX[47] = .498; polyY[47] = .227;
        polyX[48] = .505; polyY[48] = .228;
        polyX[49] = .611; polyY[49] = .247;
        polyX[50] = .696; polyY[50] = .293;
        polyX[51] = .765; polyY[51] = .361;
        polyX[52] = .822; polyY[52] = .469;
        polyX[53] = .844; polyY[53] = .540;
        polyX[54] = .885; polyY[54] = .799;
        polyX[55] = .887; polyY[55] = .910f;
        
        // One int pair per vertex. These arrays are also reused by each detail stroke below.
        int[] screenX = new int[count];
        int[] screenY = new int[count];
        int i;
        
        // Scaling writes the pixel values back into polyX and polyY. The unit coordinates are
        // lost, so every detail block first writes fresh unit values before its own scale loop.
        // Running a scale loop twice over the same entries would push the point far off the
        // square.
        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        
        // The fill colour is set after scaling. Scaling does not touch gr, so the order of these
        // two steps does not matter.
        if (white)
            gr.setColor(Color.white);
        else
            gr.setColor(Color.black);
        
        gr.fillPolygon(screenX, screenY, count);
        // The outline is always stroked black, including for a white knight.
        gr.setColor(Color.black);
        gr.drawPolygon(screenX, screenY, count);
        
        
        // On a white piece the strokes are black. Several of them start exactly on outline
        // vertices, so they appear to grow from the edge.
        if (white)
        {
            gr.setColor(Color.black);
        
            // Stripes
            count = 3;
            // The first point equals outline vertex 7 (.526, .557), so this polyline starts on the
            // drawn edge.
            polyX[0] = .526; polyY[0] = .557;
            polyX[1] = .531; polyY[1] = .484;
            polyX[2] = .535; polyY[2] = .429;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.setColor(Color.black);
            // Only the first three array entries are read. Entries past count still hold pixel
            // values from the outline pass and are ignored.
            gr.drawPolyline(screenX, screenY, count);

            // Eye
            count = 2;
            // The start point equals outline vertex 19 (.210, .741).
            polyX[0] = .210; polyY[0] = .741;
            polyX[1] = .244; polyY[1] = .672;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);

            // Ears
            polyX[0] = .366; polyY[0] = .229;
            polyX[1] = .319; polyY[1] = .266;
            // count is still 2 from the eye block, so each stroke in this group is a single
            // segment. The three segments start at outline vertices 38 (.366, .229), 41 (.409,
            // .226) and 46 (.498, .227).
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);

            // The second segment of the group, starting at outline vertex 41.
            polyX[0] = .409; polyY[0] = .226;
            polyX[1] = .415; polyY[1] = .272;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // The third segment of the group, starting at outline vertex 46. count is still 2.
            polyX[0] = .498; polyY[0] = .227;
            polyX[1] = .490; polyY[1] = .284;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);

            // Nose
            count = 3;
            // A three-point open polyline. The black branch below uses the same coordinates.
            polyX[0] = .265; polyY[0] = .410;
            polyX[1] = .294; polyY[1] = .366;
            polyX[2] = .337; polyY[2] = .344;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);

            // Nose Bone
            count = 4;
            // drawPolygon rather than drawPolyline closes the path from the fourth point back to
            // the first, giving a closed four-sided shape.
            polyX[0] = .317; polyY[0] = .416;
            polyX[1] = .298; polyY[1] = .387;
            polyX[2] = .311; polyY[2] = .358;
            polyX[3] = .329; polyY[3] = .384;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolygon(screenX, screenY, count);

            // Muzzle
            count = 2;
            // count is 2 again, so this is one segment.
            polyX[0] = .140; polyY[0] = .661;
            polyX[1] = .185; polyY[1] = .594;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
        }
        else
        {
            // On a black piece every detail stroke is white, so it shows against the black fill.
            gr.setColor(Color.white);
            
            // Horns
            count = 3;
            // Unlike the white stripe, this polyline does not start on an outline vertex.
            polyX[0] = .544; polyY[0] = .514;
            polyX[1] = .558; polyY[1] = .475;
            polyX[2] = .563; polyY[2] = .426;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);

            // Eye
            count = 2;
            // This segment lies close to, but not exactly on, the white knight's eye points.
            polyX[0] = .213; polyY[0] = .733;
            polyX[1] = .242; polyY[1] = .676;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            
            // count is still 2, so this is a second single segment drawn with the same scale
            // steps.
            polyX[0] = .147; polyY[0] = .647;
            polyX[1] = .175; polyY[1] = .601;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            
            // Nose
            count = 3;
            // Same unit coordinates as the nose in the white branch, drawn here in white.
            polyX[0] = .265; polyY[0] = .410;
            polyX[1] = .294; polyY[1] = .366;
            polyX[2] = .337; polyY[2] = .344;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);

            // Nose Bone
            count = 4;
            // Same closed four-point shape as in the white branch.
            polyX[0] = .317; polyY[0] = .416;
            polyX[1] = .298; polyY[1] = .387;
            polyX[2] = .311; polyY[2] = .358;
            polyX[3] = .329; polyY[3] = .384;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolygon(screenX, screenY, count);
            
            // Scars
            count = 2;
            // A single segment, since count is 2.
            polyX[0] = .307; polyY[0] = .283;
            polyX[1] = .385; polyY[1] = .252;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // Scar 0
            count = 3;
            // The end of this polyline (.681, .334) is the start of the next one, and that one
            // ends at (.806, .587), where the third begins. Together the three blocks draw one
            // continuous seven-point curve.
            polyX[0] = .520; polyY[0] = .254;
            polyX[1] = .601; polyY[1] = .274;
            polyX[2] = .681; polyY[2] = .334;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // Scar 1
            count = 3;
            // Starts at the previous polyline's last point, so the two join.
            polyX[0] = .681; polyY[0] = .334;
            polyX[1] = .758; polyY[1] = .448;
            polyX[2] = .806; polyY[2] = .587;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // Scar 2
            count = 3;
            // Starts at the previous polyline's last point, (.806, .587).
            polyX[0] = .806; polyY[0] = .587;
            polyX[1] = .832; polyY[1] = .739;
            polyX[2] = .840; polyY[2] = .884;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);            
        }
    }
    /**
     * White and black use separate outlines with different vertex counts, 24 and 26. Each is built
     * from its left half and mirrored. The white piece gets black horizontal lines that join
     * mirrored outline vertices. The black piece gets white horizontal lines set slightly inside
     * its edge.
     */
    public void DrawRock(Graphics2D gr, 
            double width, double offset, 
            double x, double y, boolean white)
    {
        // 24 is the white outline's size. The arrays below add 2 so that the black branch's
        // 26-vertex outline fits in the same arrays.
        int count = 24;
        double[] polyX = new double[count + 2];
        double[] polyY = new double[count + 2];
        
        int[] screenX = new int[count + 2];
        int[] screenY = new int[count + 2];        
        
        // Each branch declares its own loop variable i and resets count before use.
        if (white )
        {
            polyX[0] = .187; polyY[0] = .907;
            polyX[1] = .187; polyY[1] = .837;
            polyX[2] = .253; polyY[2] = .837;
            polyX[3] = .253; polyY[3] = .746;
            polyX[4] = .320; polyY[4] = .679;
            polyX[5] = .320; polyY[5] = .386;
            polyX[6] = .253; polyY[6] = .317;
            polyX[7] = .253; polyY[7] = .159;
            polyX[8] = .348; polyY[8] = .159;
            polyX[9] = .348; polyY[9] = .238;
            polyX[10] = .440; polyY[10] = .238;
            // The mirror loop pairs i with 23 - i. For example, i = 12 copies vertex 11 (.440,
            // .159) as (.560, .159), and i = 23 copies vertex 0 as (.813, .907). No vertex lies on
            // the axis, so the edge from 11 to 12 crosses the middle horizontally.
            polyX[11] = .440; polyY[11] = .159;

            int i;
            for (i = 12; i < count; i++)
            {
                polyX[i] = 1 - polyX[23 - i];
                polyY[i] = polyY[23 - i];
            }

            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // Filled white, then outlined black, as with the other white pieces.
            gr.setColor(Color.white);
            gr.fillPolygon(screenX, screenY, count);
            gr.setColor(Color.black);
            gr.drawPolygon(screenX, screenY, count);
            
            // Each brick line is a single segment from a point to its mirror at the same height.
            count = 2;
            // Brick lines
            polyX[0] = .253; polyY[0] = .837;
            // (.253, .837) is outline vertex 2, and its mirror (.747, .837) is vertex 21, so this
            // line joins two outline corners.
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // Color.BLACK and Color.black are the same colour, so the lines match the outline.
            gr.setColor(Color.BLACK  );
            gr.drawPolyline(screenX, screenY, count);
            // This pair joins vertices 3 and 20. The following pairs join 4 and 19, 5 and 18, and
            // 6 and 17.
            polyX[0] = .253; polyY[0] = .746;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .320; polyY[0] = .679;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .320; polyY[0] = .386;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .253; polyY[0] = .317;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            
        }
        else
        {
            // count grows to 26, which the count + 2 array size allows.
            count = 26;
            polyX[0] = .191; polyY[0] = .900;
            polyX[1] = .191; polyY[1] = .828;
            polyX[2] = .252; polyY[2] = .828;
            polyX[3] = .257; polyY[3] = .737;
            polyX[4] = .323; polyY[4] = .670;
            polyX[5] = .323; polyY[5] = .394;
            polyX[6] = .244; polyY[6] = .321;
            polyX[7] = .244; polyY[7] = .163;
            polyX[8] = .341; polyY[8] = .163;
            polyX[9] = .341; polyY[9] = .213;
            polyX[10] = .372; polyY[10] = .240;
            polyX[11] = .445; polyY[11] = .240;
            // The mirror loop pairs i with 25 - i. For example, i = 13 copies vertex 12 (.445,
            // .163) as (.555, .163), and i = 25 copies vertex 0 as (.809, .900).
            polyX[12] = .445; polyY[12] = .163;

            int i;
            for (i = 13; i < count; i++)
            {
                polyX[i] = 1 - polyX[25 - i];
                polyY[i] = polyY[25 - i];
            }

            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // Both the fill and the stroke are black.
            gr.setColor(Color.black);
            gr.fillPolygon(screenX, screenY, count);
            gr.drawPolygon(screenX, screenY, count);
            
            count = 2;
            // These lines do not meet outline vertices. Each starts about .03 to .05 inside the
            // left edge at its height: at y .806 the edge is near x .254 and the line starts at
            // .285. Each line ends at its mirror point.
            polyX[0] = .285; polyY[0] = .806;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // White is set once. All five lines below are drawn in it.
            gr.setColor(Color.white);
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .285; polyY[0] = .747;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);            
            polyX[0] = .353; polyY[0] = .659;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);            
            polyX[0] = .353; polyY[0] = .405;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count); 
            polyX[0] = .295; polyY[0] = .320;
            polyX[1] = 1 - polyX[0]; polyY[1] = polyY[0];
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count); 
        }
    }
    /**
     * The 90-vertex outline is built from 45 listed vertices and their mirrors. The centre line
     * and collar are drawn in the contrasting colour. Several mirrored bands are always drawn
     * black, and a black piece then gets white bands at slightly different coordinates.
     */
    public void DrawBishop(Graphics2D gr, 
            double width, double offset, 
            double x, double y, boolean white)
    {
        // 90 vertices are 45 listed ones (indices 0 to 44) plus 45 mirrored ones.
        int count = 90;
        double[] polyX = new double[count];
        double[] polyY = new double[count];
        
        int[] screenX = new int[count];
        int[] screenY = new int[count];
        polyX[0] = .500; polyY[0] = .751;
        polyX[1] = .500; polyY[1] = .828;
        polyX[2] = .487; polyY[2] = .855;
        polyX[3] = .463; polyY[3] = .876;
        polyX[4] = .433; polyY[4] = .891;
        polyX[5] = .398; polyY[5] = .894;
        polyX[6] = .351; polyY[6] = .892;
        polyX[7] = .296; polyY[7] = .873;
        polyX[8] = .257; polyY[8] = .866;
        polyX[9] = .218; polyY[9] = .873;
        
        polyX[10] = .185; polyY[10] = .890;
        polyX[11] = .153; polyY[11] = .915;
        polyX[12] = .104; polyY[12] = .818;
        polyX[13] = .135; polyY[13] = .792;
        polyX[14] = .186; polyY[14] = .771;
        polyX[15] = .219; polyY[15] = .769;
        polyX[16] = .262; polyY[16] = .774;
        polyX[17] = .312; polyY[17] = .790;
        polyX[18] = .360; polyY[18] = .799;
        polyX[19] = .381; polyY[19] = .795;
        polyX[20] = .407; polyY[20] = .781;
        polyX[21] = .419; polyY[21] = .745;
        polyX[22] = .378; polyY[22] = .734;
        polyX[23] = .347; polyY[23] = .723;
        polyX[24] = .338; polyY[24] = .699;
        polyX[25] = .338; polyY[25] = .676;
        polyX[26] = .356; polyY[26] = .640;
        polyX[27] = .376; polyY[27] = .620;
        polyX[28] = .355; polyY[28] = .584;
        polyX[29] = .326; polyY[29] = .557;
        polyX[30] = .300; polyY[30] = .512;
        polyX[31] = .290; polyY[31] = .471;
        polyX[32] = .291; polyY[32] = .422;
        polyX[33] = .305; polyY[33] = .386;
        polyX[34] = .335; polyY[34] = .348;
        polyX[35] = .391; polyY[35] = .311;
        polyX[36] = .443; polyY[36] = .280;
        polyX[37] = .468; polyY[37] = .261;
        polyX[38] = .478; polyY[38] = .243;
        polyX[39] = .458; polyY[39] = .226;
        polyX[40] = .444; polyY[40] = .202;
        polyX[41] = .443; polyY[41] = .167;
        polyX[42] = .456; polyY[42] = .148;
        polyX[43] = .472; polyY[43] = .134;
        polyX[44] = .484; polyY[44] = .128;
        
        int i;
        // The loop pairs i with 89 - i, so i = 45 copies vertex 44 (.484, .128) as (.516, .128).
        // At i = 89, vertex 0 (.5, .751) lies on the axis and maps onto itself, so the last vertex
        // equals the first and the closing edge has zero length.
        for (i = 45; i < count; i++)
        {
            polyX[i] = 1 - polyX[89 - i];
            polyY[i] = polyY[89 - i];
        }

        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        // White is filled white and stroked black. Black is filled and stroked black.
        if (white)
        {
            gr.setColor(Color.white);
            gr.fillPolygon(screenX, screenY, count);
            gr.setColor(Color.black);
            gr.drawPolygon(screenX, screenY, count);
        }
        else
        {
            gr.setColor(Color.black);
            gr.fillPolygon(screenX, screenY, count);
            gr.setColor(Color.black);
            gr.drawPolygon(screenX, screenY, count);            
        }
        
        // Center up line
        count = 2;
        // A vertical segment on the axis x = .5, from y .359 to .504.
        polyX[0] = .500; polyY[0] = .359;
        polyX[1] = .500; polyY[1] = .504;
        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;

            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        // The colour is black on a white piece and white on a black one, so the line shows against
        // the fill.
        if (white)
        {
            gr.setColor(Color.black);
            gr.drawPolyline(screenX, screenY, count);
        }
        else
        {
            gr.setColor(Color.white);
            gr.drawPolyline(screenX, screenY, count);            
        }
        
        // Collar
        polyX[0] = .427; polyY[0] = .433;
        // A horizontal segment at y .433. count is still 2, so the same scale loop serves.
        polyX[1] = .572; polyY[1] = .433;
        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;

            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        if (white)
        {
            gr.setColor(Color.black);
            gr.drawPolyline(screenX, screenY, count);
        }
        else
        {
            gr.setColor(Color.white);
            gr.drawPolyline(screenX, screenY, count);            
        }
        
        // Stripes
        count = 6;
        // Three listed points are mirrored by pairing i with 5 - i. i = 3 copies (.487, .749) as
        // (.513, .749), and i = 5 copies vertex 0 as (.581, .745). Point 0 is outline vertex 21,
        // so the band spans between that vertex and its mirror.
        polyX[0] = .419; polyY[0] = .745;
        polyX[1] = .459; polyY[1] = .748;
        polyX[2] = .487; polyY[2] = .749;
        for (i = 3; i < count; i++)
        {
            polyX[i] = 1 - polyX[5 - i];
            polyY[i] = polyY[5 - i];
        }
          for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        // These bands are black for both colours. On a black piece they are black over the black
        // fill.
        gr.setColor(Color.black);
        gr.drawPolyline(screenX, screenY, count);
        
        // Four listed points, with i paired to 7 - i. For example, i = 4 copies (.480, .677) as
        // (.520, .677), and i = 7 copies (.339, .704) as (.661, .704).
        count = 8;
        polyX[0] = .339; polyY[0] = .704;
        polyX[1] = .398; polyY[1] = .686;
        polyX[2] = .444; polyY[2] = .678;
        polyX[3] = .480; polyY[3] = .677;
        for (i = 4; i < count; i++)
        {
            polyX[i] = 1 - polyX[7 - i];
            polyY[i] = polyY[7 - i];
        }
          for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        gr.drawPolyline(screenX, screenY, count);
        
        count = 8;
        // The first point (.378, .619) is within a few thousandths of outline vertex 27 (.376,
        // .620).
        polyX[0] = .378; polyY[0] = .619;
        polyX[1] = .418; polyY[1] = .601;
        polyX[2] = .450; polyY[2] = .593;
        polyX[3] = .487; polyY[3] = .590;
        for (i = 4; i < count; i++)
        {
            polyX[i] = 1 - polyX[7 - i];
            polyY[i] = polyY[7 - i];
        }
          for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        gr.drawPolyline(screenX, screenY, count);
        // Two listed points give four. i = 2 copies (.493, .247) as (.507, .247), and i = 3 copies
        // (.476, .244) as (.524, .244).
        count = 4;
        polyX[0] = .476; polyY[0] = .244;
        polyX[1] = .493; polyY[1] = .247;
        for (i = 2; i < count; i++)
        {
            polyX[i] = 1 - polyX[3 - i];
            polyY[i] = polyY[3 - i];
        }
          for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        gr.drawPolyline(screenX, screenY, count);
        
        // Only a black piece gets these extra white strokes. A white piece keeps just the black
        // bands drawn above.
        if (!white)
        {
            count = 2;
            // One short segment left of the axis, from x .430 to .485.
            polyX[0] = .430; polyY[0] = .766;
            polyX[1] = .485; polyY[1] = .770;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.setColor(Color.white);
            gr.drawPolyline(screenX, screenY, count);
            
            // The right-hand copy of that segment is written out by hand: x .570 is 1 - .430, and
            // .515 is 1 - .485. Unlike every other loop, its screen x is moved one pixel left
            // after truncation.
            polyX[0] = 1 - .430; polyY[0] = .766;
            polyX[1] = .515; polyY[1] = .770;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i] - 1;
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            
            // These white bands use coordinates close to, but not equal to, the black bands drawn
            // earlier. For example, the first point is (.355, .696) here against (.339, .704)
            // there.
            count = 8;
            polyX[0] = .355; polyY[0] = .696;
            polyX[1] = .405; polyY[1] = .682;
            polyX[2] = .452; polyY[2] = .677;
            polyX[3] = .477; polyY[3] = .677;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // Same mirrored pattern. The first point (.392, .625) sits near the earlier black band
            // that starts at (.378, .619).
            polyX[0] = .392; polyY[0] = .625;
            polyX[1] = .420; polyY[1] = .609;
            polyX[2] = .449; polyY[2] = .601;
            polyX[3] = .490; polyY[3] = .595;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            
        }
        
    }
    /**
     * The 82-vertex outline is built from 41 listed vertices and their mirrors, then filled and
     * stroked black. A white piece gets four black bands and a black piece gets three white ones,
     * all mirrored about the axis.
     */
    public void DrawQueen(Graphics2D gr, 
            double width, double offset, 
            double x, double y, boolean white)
    {
        // 82 vertices are 41 listed ones (indices 0 to 40) plus 41 mirrored ones.
        int count = 82;
        double[] polyX = new double[count];
        double[] polyY = new double[count];
        
        int[] screenX = new int[count];
        int[] screenY = new int[count];
        int i;
        
        polyX[0] = .471; polyY[0] = .930;
        polyX[1] = .370; polyY[1] = .923;
        polyX[2] = .298; polyY[2] = .912;
        polyX[3] = .248; polyY[3] = .898;
        polyX[4] = .232; polyY[4] = .881;
        
        polyX[5] = .233; polyY[5] = .863;
        polyX[6] = .271; polyY[6] = .791;
        polyX[7] = .128; polyY[7] = .335;        
        polyX[8] = .090; polyY[8] = .325;        
        polyX[9] = .073; polyY[9] = .299;
        
        polyX[10] = .071; polyY[10] = .276;
        polyX[11] = .085; polyY[11] = .256;
        polyX[12] = .113; polyY[12] = .244;        
        polyX[13] = .143; polyY[13] = .251;        
        polyX[14] = .162; polyY[14] = .275;
        
        polyX[15] = .146; polyY[15] = .323;
        // Vertex 16 repeats vertex 7 (.128, .335) exactly, so vertices 8 to 15 trace a closed loop
        // that meets the rest of the outline at one point. Vertices 19 and 31 (.295, .247) pair
        // the same way around 20 to 30.
        polyX[16] = .128; polyY[16] = .335;
        polyX[17] = .288; polyY[17] = .605;        
        polyX[18] = .294; polyY[18] = .598;        
        polyX[19] = .295; polyY[19] = .247;
        
        polyX[20] = .268; polyY[20] = .236;
        polyX[21] = .255; polyY[21] = .218;
        polyX[22] = .249; polyY[22] = .199;        
        polyX[23] = .257; polyY[23] = .175;        
        polyX[24] = .274; polyY[24] = .159;
        
        polyX[25] = .295; polyY[25] = .155;
        polyX[26] = .324; polyY[26] = .162;
        polyX[27] = .340; polyY[27] = .184;        
        polyX[28] = .340; polyY[28] = .222;        
        polyX[29] = .329; polyY[29] = .234;
        
        polyX[30] = .314; polyY[30] = .245;
        polyX[31] = .295; polyY[31] = .247;
        polyX[32] = .419; polyY[32] = .587;        
        polyX[33] = .424; polyY[33] = .587;        
        polyX[34] = .498; polyY[34] = .223;
        
        polyX[35] = .474; polyY[35] = .218;
        polyX[36] = .456; polyY[36] = .200;
        polyX[37] = .452; polyY[37] = .179;        
        polyX[38] = .458; polyY[38] = .155;        
        polyX[39] = .476; polyY[39] = .137;
        
        polyX[40] = .489; polyY[40] = .130;
        
        // The loop pairs i with 81 - i. i = 41 copies vertex 40 (.489, .130) as (.511, .130), and
        // i = 81 copies vertex 0 (.471, .930) as (.529, .930). The closing edge then runs from
        // .529 back to .471 along the bottom.
        for (i = 41; i < count; i++)
        {
            polyX[i] = 1 - polyX[81 - i];
            polyY[i] = polyY[81 - i];
        }

        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        
        // White is filled white and stroked black. Black is filled and stroked black.
        if (white)
        {
            gr.setColor(Color.white);
            gr.fillPolygon(screenX, screenY, count);
            gr.setColor(Color.black);
            gr.drawPolygon(screenX, screenY, count);
        }
        else
        {
            gr.setColor(Color.black);
            gr.fillPolygon(screenX, screenY, count);
            gr.drawPolygon(screenX, screenY, count);            
        }
        
        // No setColor call is needed here, because the outline stroke just set black.
        if (white)
        {
            // Ruche Lines
            count = 8;
            // Four listed points, with i paired to 7 - i. For example, i = 4 copies (.459, .835)
            // as (.541, .835), and i = 7 copies (.234, .869) as (.766, .869).
            polyX[0] = .234; polyY[0] = .869;
            polyX[1] = .314; polyY[1] = .847;
            polyX[2] = .392; polyY[2] = .836;
            polyX[3] = .459; polyY[3] = .835;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // The first point equals outline vertex 6 (.271, .791), and the last becomes (.729,
            // .791), which is vertex 75 (the mirror of 6). The band therefore joins two outline
            // corners.
            polyX[0] = .271; polyY[0] = .791;
            polyX[1] = .325; polyY[1] = .765;
            polyX[2] = .387; polyY[2] = .751;
            polyX[3] = .455; polyY[3] = .743;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .245; polyY[0] = .725;
            polyX[1] = .285; polyY[1] = .696;
            polyX[2] = .349; polyY[2] = .680;
            polyX[3] = .467; polyY[3] = .672;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .218; polyY[0] = .650;
            polyX[1] = .296; polyY[1] = .621;
            polyX[2] = .421; polyY[2] = .607;
            polyX[3] = .477; polyY[3] = .606;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
        }
        else
        {
            // A black piece gets three bands, at coordinates that differ from the white bands.
            count = 8;
            polyX[0] = .264; polyY[0] = .867;
            polyX[1] = .316; polyY[1] = .852;
            polyX[2] = .393; polyY[2] = .844;
            polyX[3] = .469; polyY[3] = .840;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // White is set before the first band is drawn, so all three bands are white.
            gr.setColor(Color.white);
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .292; polyY[0] = .785;
            polyX[1] = .340; polyY[1] = .767;
            polyX[2] = .397; polyY[2] = .758;
            polyX[3] = .469; polyY[3] = .755;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            polyX[0] = .268; polyY[0] = .715;
            polyX[1] = .305; polyY[1] = .697;
            polyX[2] = .363; polyY[2] = .685;
            polyX[3] = .443; polyY[3] = .681;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
        }
    }
    /**
     * The 72-vertex outline is built from 36 listed vertices and their mirrors. The vertical line
     * and bar above it are black for either colour. A white piece adds black lines on the body. A
     * black piece adds a white closed shape, two mirrored closed shapes and two bands.
     */
    public void DrawKing(Graphics2D gr, 
            double width, double offset, 
            double x, double y, boolean white)
    {
        // 72 vertices are 36 listed ones (indices 0 to 35) plus 36 mirrored ones.
        int count = 72;
        double[] polyX = new double[count];
        double[] polyY = new double[count];
        
        int[] screenX = new int[count];
        int[] screenY = new int[count];
        int i;
        
        polyX[0] = .471; polyY[0] = .929;
        polyX[1] = .373; polyY[1] = .923;
        polyX[2] = .300; polyY[2] = .914;
        polyX[3] = .252; polyY[3] = .901;
        polyX[4] = .232; polyY[4] = .887;
        
        polyX[5] = .233; polyY[5] = .842;
        polyX[6] = .247; polyY[6] = .812;
        polyX[7] = .264; polyY[7] = .789;
        polyX[8] = .275; polyY[8] = .780;
        polyX[9] = .263; polyY[9] = .757;
        
        polyX[10] = .245; polyY[10] = .730;
        polyX[11] = .170; polyY[11] = .656;
        polyX[12] = .141; polyY[12] = .615;
        polyX[13] = .118; polyY[13] = .566;        
        polyX[14] = .112; polyY[14] = .535;
        polyX[15] = .112; polyY[15] = .519;
        polyX[16] = .119; polyY[16] = .465;
        polyX[17] = .137; polyY[17] = .432;        
        polyX[18] = .174; polyY[18] = .395;        
        polyX[19] = .224; polyY[19] = .375;
        
        polyX[20] = .258; polyY[20] = .370;
        polyX[21] = .310; polyY[21] = .381;
        polyX[22] = .352; polyY[22] = .401;
        polyX[23] = .401; polyY[23] = .434;
        polyX[24] = .434; polyY[24] = .468;        
        polyX[25] = .468; polyY[25] = .521;
        polyX[26] = .485; polyY[26] = .563;
        polyX[27] = .497; polyY[27] = .611;
        // Vertex 28 lies on the axis at (.5, .611), and the mirror loop maps it onto vertex 43 (71
        // - 28) at the same spot. The outline therefore touches itself there: vertices 29 to 42
        // rise and return to that point.
        polyX[28] = .500; polyY[28] = .611;
        polyX[29] = .492; polyY[29] = .576;
        
        polyX[30] = .436; polyY[30] = .385;
        polyX[31] = .436; polyY[31] = .350;
        polyX[32] = .435; polyY[32] = .323;        
        polyX[33] = .449; polyY[33] = .305;        
        polyX[34] = .468; polyY[34] = .292;
        polyX[35] = .489; polyY[35] = .284;

        // The loop pairs i with 71 - i. i = 36 copies vertex 35 (.489, .284) as (.511, .284), and
        // i = 71 copies vertex 0 as (.529, .929).
        for (i = 36; i < count; i++)
        {
            polyX[i] = 1 - polyX[71 - i];
            polyY[i] = polyY[71 - i];
        }
        
        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;
            
            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        
        // After either branch the colour is black, and the next two lines rely on that.
        if (white)
        {
            gr.setColor(Color.white);
            gr.fillPolygon(screenX, screenY, count);
            gr.setColor(Color.black);
            gr.drawPolygon(screenX, screenY, count);
        }
        else
        {
            gr.setColor(Color.black);
            gr.fillPolygon(screenX, screenY, count);
            gr.drawPolygon(screenX, screenY, count);            
        }
        
        // Up line
        count = 2;
        // The segment runs from y .127 to .282, above the outline's top vertices at .284. It
        // therefore lies outside the fill and shows as black on a piece of either colour.
        polyX[0] = .5; polyY[0] = .127;
        polyX[1] = .5; polyY[1] = .282;
        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;

            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        gr.drawPolyline(screenX, screenY, count);
        // Up Bar
        polyX[0] = .448; polyY[0] = .195;
        // A horizontal segment at y .195 crossing the vertical one. count is still 2.
        polyX[1] = .552; polyY[1] = .195;
        for (i = 0; i < count; i++)
        {
            polyX[i] = polyX[i] * width + x * width + offset;
            polyY[i] = polyY[i] * width + (7 - y) * width + offset;

            screenX[i] = (int) polyX[i];
            screenY[i] = (int) polyY[i];
        }
        // After the loop i equals count (2), so passing i draws the same two points.
        gr.drawPolyline(screenX, screenY, i);
        
        
        // White only: black lines over the white fill. The colour is still black from above.
        if (white)
        {
            // Center Line
            polyX[0] = .500; polyY[0] = .611;
            // The segment starts at the touching vertex (.5, .611) and runs down to .673.
            polyX[1] = .500; polyY[1] = .673;
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, i);
        
            // Body Lines
            count = 8;
            // Four listed points, with i paired to 7 - i. For example, i = 7 copies (.238, .722)
            // as (.762, .722).
            polyX[0] = .238; polyY[0] = .722;
            polyX[1] = .269; polyY[1] = .699;
            polyX[2] = .292; polyY[2] = .690;
            polyX[3] = .426; polyY[3] = .673;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
        
            // The first point (.263, .792) lies within a few thousandths of outline vertex 7
            // (.264, .789).
            polyX[0] = .263; polyY[0] = .792;
            polyX[1] = .299; polyY[1] = .773;
            polyX[2] = .365; polyY[2] = .760;
            polyX[3] = .442; polyY[3] = .757;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // The lowest band, at y .872 at its ends and .836 near the axis.
            polyX[0] = .230; polyY[0] = .872;
            polyX[1] = .282; polyY[1] = .853;
            polyX[2] = .361; polyY[2] = .842;
            polyX[3] = .465; polyY[3] = .836;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
        }
        else
        {
            // Teeth
            count = 10;
            // Five listed points are mirrored by pairing i with 9 - i. i = 5 copies (.499, .314)
            // as (.501, .314). At i = 9, vertex 0 (.5, .515) lies on the axis and maps onto
            // itself, so the closing edge has zero length.
            polyX[0] = .500; polyY[0] = .515;
            polyX[1] = .460; polyY[1] = .388;
            polyX[2] = .470; polyY[2] = .326;
            polyX[3] = .479; polyY[3] = .318;
            polyX[4] = .499; polyY[4] = .314;
            for (i = 5; i < count; i++)
            {
                polyX[i] = 1 - polyX[9 - i];
                polyY[i] = polyY[9 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // drawPolygon closes the shape, and it is drawn in white over the black fill.
            gr.setColor(Color.white);
            gr.drawPolygon(screenX, screenY, count);

            
            // Dial
            count = 19;
            // The scale loop overwrites polyX in place, so the unit coordinates are copied here
            // first. The right-hand copy is later built from them.
            double[] savedX = new double[count];
            double[] savedY = new double[count];
            polyX[0] = .467; polyY[0] = .667;
            polyX[1] = .388; polyY[1] = .670;
            polyX[2] = .332; polyY[2] = .676;
            polyX[3] = .298; polyY[3] = .684;
            polyX[4] = .255; polyY[4] = .706;
            
            polyX[5] = .202; polyY[5] = .654;            
            polyX[6] = .161; polyY[6] = .598;
            polyX[7] = .144; polyY[7] = .556;
            polyX[8] = .140; polyY[8] = .499;            
            polyX[9] = .152; polyY[9] = .460;            
            
            polyX[10] = .180; polyY[10] = .426;
            polyX[11] = .216; polyY[11] = .408;            
            polyX[12] = .256; polyY[12] = .401;            
            polyX[13] = .306; polyY[13] = .410;            
            polyX[14] = .355; polyY[14] = .432;            
            
            polyX[15] = .398; polyY[15] = .469;            
            polyX[16] = .428; polyY[16] = .511;            
            polyX[17] = .452; polyY[17] = .562;            
            polyX[18] = .464; polyY[18] = .622;            
            

            for (i = 0; i < count; i++)
            {
                savedX[i] = polyX[i];
                savedY[i] = polyY[i];
                
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // The left closed shape. drawPolygon joins vertex 18 back to vertex 0.
            gr.drawPolygon(screenX, screenY, count);
            
            // Each x is restored from the saved value and reflected without changing the point
            // order. For example, vertex 8 (.140, .499) becomes (.860, .499). The order does not
            // matter because drawPolygon closes the shape either way.
            for (i = 0; i < count; i++) 
            {
                polyX[i] = savedX[i];
                polyY[i] = savedY[i];
                
                polyX[i] = 1 - polyX[i];
            }
            
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            // The mirrored copy, also white.
            gr.drawPolygon(screenX, screenY, count);
          
            // Body Bars
            count = 8;
            // Four listed points, with i paired to 7 - i. For example, i = 7 copies (.289, .778)
            // as (.711, .778). The colour is still white from the shapes above.
            polyX[0] = .289; polyY[0] = .778;
            polyX[1] = .313; polyY[1] = .768;
            polyX[2] = .354; polyY[2] = .760;
            polyX[3] = .416; polyY[3] = .756;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
            // The second white band, lower on the body, from (.254, .857) to its mirror (.746,
            // .857).
            polyX[0] = .254; polyY[0] = .857;
            polyX[1] = .285; polyY[1] = .846;
            polyX[2] = .333; polyY[2] = .840;
            polyX[3] = .426; polyY[3] = .832;
            for (i = 4; i < count; i++)
            {
                polyX[i] = 1 - polyX[7 - i];
                polyY[i] = polyY[7 - i];
            }
            for (i = 0; i < count; i++)
            {
                polyX[i] = polyX[i] * width + x * width + offset;
                polyY[i] = polyY[i] * width + (7 - y) * width + offset;

                screenX[i] = (int) polyX[i];
                screenY[i] = (int) polyY[i];
            }
            gr.drawPolyline(screenX, screenY, count);
        }
    }
}
