package desktopapplication1;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class DrawingPanel extends JPanel implements MouseListener, MouseMotionListener, ActionListener {
  private static final long serialVersionUID = 1L;
  Color bGC;
  DrawRoutines dr;
  private double offset;//distance from border
  private double mind8;//minimum distance divided by eight
  double min;
  boolean piecePickedUp = false;
  ArrayList<Board> boards;
  ArrayList<TakeAndTakeMoveBack> moves;
  GenerateMoves gM;
  
  public DrawingPanel(Color inputC, DrawRoutines dri){
    super();
    bGC = inputC;
    dr = dri;
    
    //set some global variables
    Global.refreshP = this;
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
    min = 0;
    Global.hideThisPieceDrawing = -1;
    
    //initialize shownBoard
    Global.shownBoard = new Board();
    Global.mCircles = new MoveCircles();
    Global.messages = new ArrayList<MoveMessages>();
    Global.cMoves = new ArrayList<MoveCircles>();
    boards = new ArrayList<Board>();
    moves = new ArrayList<TakeAndTakeMoveBack>();
    gM = new GenerateMoves();
    Global.playedMoves = new ArrayList<Board>(); 
    // playedMoves starts with the initial position; the first move is recorded at index 1.
    Global.playedMoves.add(Global.shownBoard.getACopy());
    Global.InitializeGMHMArL(Global.gMHMArL);
    Global.cMoves.add(Global.mCircles);
    // Same reasoning as in mouseReleased: the stored entry is kept and a copy is edited from now
    // on.
    Global.mCircles = Global.mCircles.GetACopy();
    Global.messages.add(gM.FindAndSetMessage(Global.shownBoard.getACopy(), false, false));
    gM.GenerateAllLegalMoves(Global.shownBoard.getACopy(), moves, false, false);
    gM.GenerateAllBoards(Global.shownBoard.getACopy(), moves, boards, true);
    // Replaces the timer made by the field initializer, which runs before this body.
    timer = new Timer(10, this);
    cAT = new ChessAnalyzingThread();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2D = (Graphics2D)g;
    this.setBackground(bGC);
    //draw that message here
    writeMessage(g2D);
    DrawBoard(g2D);
  }
  
  private void DrawBoard(Graphics2D gr) {
    double width = 0, height = 0, frameP = 16;
    width = this.getWidth();
    height = this.getHeight();
    min = width;
    if(min > height) min = height; 
    offset = min/frameP;
    // Example: a 800x600 panel gives min = 600, offset = 600/16 = 37.5, mind8 = (600-75)/8 =
    // 65.625.
    mind8 = (min-2*offset)/8;
    Color Black, White;
    Black = new Color(112,67,29);
    White = new Color(245,152,75);
    for(int i0 = 0; i0<8; i0++) {
      for(int i1 = 0; i1<8; i1++) {
        if((i0+i1)%2 == 1) {gr.setColor(Black);}
        else{gr.setColor(White);}
        // Squares are drawn one pixel larger so int truncation leaves no gaps between them.
        gr.fillRect((int)(offset + mind8*i0), (int)(offset + mind8*i1), (int)(mind8+1), (int)(mind8+1));
      }
    }
    gr.setColor(White);
    int fontSize = (int)(offset*0.8);
    Font f = new Font("Lucida Console", Font.PLAIN, fontSize);
    gr.setColor(Color.black);
    gr.setFont(f);
    for(int i0 = 0; i0 < 8; i0++){
      int rev, cH;
      // rev is the rank label from top to bottom, cH the file index. 65+cH gives letters A to H.
      if(!Global.flipped){rev=8-i0; cH = i0;}
      else{rev = 1+i0; cH = 7-i0;}
      gr.drawString(""+(char)(65+cH), (float)((i0+0.5)*mind8+offset*0.7), (float)(offset*0.8));
      gr.drawString(""+(char)(65+cH), (float)((i0+0.5)*mind8+offset*0.7), (float)(offset*0.8+offset+mind8*8.0));
      gr.drawString(""+rev, (float)(offset*0.3), (float)((i0+0.5)*mind8+offset+offset*0.3));
      gr.drawString(""+rev, (float)(offset+mind8*8+offset*0.3), (float)((i0+0.5)*mind8+offset+offset*0.3));
    }
    int lMovePF = -1;//shows if piece is drawn last (it only happens when certain piece is moved and drawn last)
    //show last move
    DrawShowLastMove(gr);//draw circles for last move performed, only if show last move is on
    BasicStroke stroke = new BasicStroke((float)((min/350.0)*1.2));
    gr.setStroke(stroke);
    //Draw Pieces
    for(int i0 = 0; i0 < 64; i0++) if(Global.hideThisPieceDrawing != i0) {
      int x = i0%8;
      int y = i0/8;
      if(Global.flipped){
        x = 7-x;
        y = 7-y;
      }
      DrawPiece(gr, i0, x, y);
    }
    else lMovePF=i0;
    if(lMovePF >= 0){
      DrawPiece(gr, lMovePF, Global.animX, Global.animY);
    }
  }

  private void DrawPiece(Graphics2D gr, int square, double x, double y) {
    switch(Global.shownBoard.pieces[square]){	
      case  1: dr.DrawPawn(gr, mind8, offset, x, y, true); break;				//white Pawn
      case  2: dr.DrawRock(gr, mind8, offset, x, y, true); break;				//white Rock
      case  3: dr.DrawKnight(gr, mind8, offset, x, y, true); break;			//white Knight
      case  4: dr.DrawBishop(gr, mind8, offset, x, y, true); break;			//white Bishop
      case  5: dr.DrawQueen(gr, mind8, offset, x, y, true); break;				//white Queen
      case  6: dr.DrawKing(gr, mind8, offset, x, y, true); break;				//white King
      
      case  7: dr.DrawPawn(gr, mind8, offset, x, y, false); break;			//black pawn
      case  8: dr.DrawRock(gr, mind8, offset, x, y, false); break;			//black Rock
      case  9: dr.DrawKnight(gr, mind8, offset, x, y, false); break;			//black Knight
      case 10: dr.DrawBishop(gr, mind8, offset, x, y, false); break;			//black Bishop
      case 11: dr.DrawQueen(gr, mind8, offset, x, y, false); break;			//black Queen	
      case 12: dr.DrawKing(gr, mind8, offset, x, y, false); break;			//black King
    }
  }
  
  private void DrawShowLastMove(Graphics2D gr){
    //draw circles for last move performed, only if show last move is on
    float pLess = 0.2f;
    gr.setColor(Color.lightGray);
    int cx, cy;
    gr.setStroke(new BasicStroke((float)((min/350.0)*1.5)));
    if(Global.showLastMove)//checks if showlastmove is ON and if there are any lines to be drawn 
      for(int i0 = 0; i0 < 3; i0++) if(Global.mCircles.showThis[i0]){
        cx = Global.mCircles.circles[i0]%8;
        cy = Global.mCircles.circles[i0]/8;
        if(Global.flipped) {cx = 7-cx; cy = 7-cy;}
        // Row 0 is at the bottom of the board, the opposite of screen y.
        cy=7-cy;//makes y cordinate go up and not the down like it does usually
        // With pLess = 0.2 the circle diameter is 80% of a square, inset 10% on each side.
        gr.drawOval((int)(offset + mind8 * (cx + pLess/2.0)), (int)(offset + mind8 * (cy + pLess/2.0)), (int)(mind8*(1.0f-pLess)), (int)(mind8*(1.0f-pLess)));
      }
  }//drawMoveCircles
  
  /**
   * Uses offset and min left by the previous DrawBoard call, because paintComponent calls this
   * first. Before the first DrawBoard they are 0. Up to 6 lines go to the right of the board;
   * "THINKING" is bold red.
   */
  private void writeMessage(Graphics2D gr){
    int fontSize = (int)(offset*0.6);
    Font f = new Font("Lucida Console", Font.PLAIN, fontSize);
    Font fT = new Font("Lucida Console", Font.BOLD, fontSize);
    gr.setColor(Color.black);
    gr.setFont(f);
    if(Global.mMessages != null) for(int i0 = 0; i0 < 6; i0++){
      String tS = Global.mMessages.messages[i0];
      if(tS != null){
        if(Global.mMessages.messages[i0].equals("THINKING")) {
          gr.setColor(Color.red);
          gr.setFont(fT);
        }
        else{
          gr.setColor(Color.black);
          gr.setFont(f);
        }
        gr.drawString(tS, (float)(min + min/20), (float)((min/10)+i0*(offset*1.1)));
      }
    }
  }//writeMessage
  
  @Override
  public void mouseClicked(MouseEvent e) {}

  int xSquare = -1, ySquare = -1;
  double xDif, yDif;
  ChessAnalyzingThread cAT;
  
  @Override
  public void mousePressed(MouseEvent e) {
    piecePickedUp = false;
    if(Global.blockGUI) {
      return;
    }
    double xP = e.getX();
    double yP = e.getY();//mouse clicked position - what chessboard square is the mouse clicked at
    // Presses outside the 8x8 area are ignored and leave the previous square indices.
    if(xP < offset || xP > offset + 8 * mind8) return;
    if(yP < offset || yP > offset + 8 * mind8) return;
    for(int i0 = 0; i0 < 8; i0++) {
      if(xP < offset + mind8*(i0+1)) {
        xSquare = i0;
        // xDif is how far right of the square's left edge the piece was grabbed.
        xDif = xP - (offset + mind8*(i0));
        if(Global.flipped)
          xSquare = 7 - xSquare;
        break;
      }
    }
    for(int i0 = 0; i0 < 8; i0++) {
      if(yP < offset + mind8*(i0+1)) {
        // Row 0 is drawn at the bottom, so the screen row is reversed. Squares are numbered x +
        // y*8.
        ySquare = 7 - i0;
        // yDif is measured from the square's bottom edge, so it is zero or negative.
        yDif = yP  - (offset + mind8*(i0+1));
        if(Global.flipped ) 
          ySquare = 7 - ySquare;
        break;
      }
    }
    Global.hideThisPieceDrawing = xSquare + ySquare*8;
    //check if that piece belongs to board player or is enemy piece
    boolean onACPiece = false;
    int onThisPiece = Global.shownBoard.pieces[Global.hideThisPieceDrawing];
    if(Global.shownBoard.whosTurn == true) {//it is whites turn
      if(onThisPiece>=1 && onThisPiece<=6) onACPiece = true;
    }
    else {//it is blacks turn
      if(onThisPiece>=7 && onThisPiece<=12) onACPiece = true;
    }
    if(onACPiece) {
      piecePickedUp = true;
      Global.mCircles.circles[2] = Global.hideThisPieceDrawing;
      Global.animX = xSquare;
      Global.animY = ySquare;
      if(Global.flipped){
        Global.animX = 7.0-Global.animX;
        Global.animY = 7.0-Global.animY;
      }
      // On the first move only the picked-up square is circled.
      if(Global.shownBoard.moveNr != 0)
        Global.mCircles.showAll3();
      else
        Global.mCircles.showOnlyTheLast();//for the first move - don't show anything, just one square
      this.repaint();
    }
    else piecePickedUp = false;
  }//mousePressed

  @Override
  public void mouseReleased(MouseEvent e) {
    if(Global.blockGUI) return;
    Board localB = Global.shownBoard.getACopy(), stoB = localB.getACopy();
    boolean startAnalyzingThread = false;
    int movePieceTo;
    double xP = e.getX();
    // A drop more than half a square beyond the board cancels the drag. localB is then still an
    // unchanged copy of shownBoard.
    double yP = e.getY();
    //check if mouse is outside of board
    if(xP < offset - mind8*0.5 + xDif || xP > offset + 7.5 * mind8 + xDif) Global.hideThisPieceDrawing = -1;
    else if(yP < offset + mind8*0.5 + yDif || yP > offset + 8.5 * mind8 + yDif) Global.hideThisPieceDrawing = -1;
    else {
      //mouse position inside a board - probably a good move
      for(int i0 = 0; i0 < 8; i0++) {
        // Picks the column nearest to the piece's left edge (mouse x minus xDif), so the piece
        // lands on the square it mostly covers rather than the one under the cursor.
        if(xP < offset + mind8*(i0+0.5) + xDif) {
          xSquare = i0;
          if(Global.flipped) 
            xSquare = 7 - i0;
          break;
        }
      }
      for(int i0 = 0; i0 < 8; i0++) {
        // yP - yDif is the bottom edge of the dragged piece. Subtracting one row gives its top
        // edge, which is rounded to the nearest row the same way as the column.
        if(yP < offset + mind8*(i0+1.5) + yDif) {
          ySquare = 7 - i0;
          if(Global.flipped) 
            ySquare = 7 - ySquare;
          break;
        }
      }
      movePieceTo = xSquare + ySquare*8;
      moves.clear();
      boards.clear();
      gM.GenerateAllLegalMoves(stoB, moves, false, false);
      gM.GenerateAllBoards(stoB, moves, boards, true);
      //perform move
      MovePieceOnBoard(localB, Global.hideThisPieceDrawing, movePieceTo);
      if(Global.testMode && !localB.CheckBoardIntegrity()) new MsgBox(new JFrame(), "MouseReleased", "Error 1");//BOARD IS BROKEN!!!!!!!
      Global.hideThisPieceDrawing = -1;
      // The move is legal only if the board it produces equals one of the boards generated from
      // stoB, the position before the move. moves and boards were rebuilt from stoB just above.
      if(BoardIsInArrayList(localB, boards)) {//the move is legal - record it
        // Played moves past this move number are dropped before the new board is added, so after
        // taking moves back the history continues from the shown position.
        gM.TrimPlayedMoves(localB.moveNr);
        moves.clear();
        ArrayList<TakeAndTakeMoveBack> dummy = new ArrayList<>();
        boolean zeroMobility = gM.GenerateAllLegalMoves(localB, dummy, false, false);
        Global.mCircles.Move2To0EnterNew1(movePieceTo);//circles2 to 0, circles to 1
        Global.mCircles.show2First();
        Global.playedMoves.add(localB);
        Global.cMoves.add(Global.mCircles);
        // The stored circles object goes into cMoves and a copy becomes the live one, so later
        // changes to mCircles do not alter the recorded entry.
        Global.mCircles = Global.mCircles.GetACopy();
        gM.UpdateHashMaterialAList(localB, Global.gMHMArL);
        //find the message to display and add it to the array of messages
        Global.messages.add(gM.FindAndSetMessage(localB, false, false));
        // The computer is not started when the side to move has no legal moves.
        if(zeroMobility) startAnalyzingThread = false; else startAnalyzingThread = true;
      }
      else {//illegal move - restore the stored board
        if(Global.shownBoard.moveNr != 0) Global.mCircles.show2First();
        else Global.mCircles.showNon();
        localB = stoB;//doesnt matter local or shown because they are the same at this moment
      }
      Global.hideThisPieceDrawing = -1;
    }
    Global.shownBoard = localB.getACopy();
    if(Global.testMode) gM.CheckMoveCircles();
    this.repaint();
    //computer starts to move - start the analyzing thread
    if(Global.opponent == 0) startAnalyzingThread = false;
    // A new analyzing thread is started only if the previous one has finished. cAT is built
    // unstarted in the constructor, so the first check passes.
    if(startAnalyzingThread && !cAT.isAlive()){
      cAT = new ChessAnalyzingThread();
      cAT.start();
      Global.WaitForAndContinueOnThreadExit(timer, timer1);
    }
  }
  
  Timer timer = new Timer(10, this);
  Timer timer1 = new Timer(10, this);
  
  /**
   * Both timers deliver here; the panel is repainted only when Global reports a change.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    if(Global.performTimerAndThreadAction(timer, timer1, cAT, e)) this.repaint();
  }
  
  @Override
  public void mouseEntered(MouseEvent e) {}
  @Override
  public void mouseExited(MouseEvent e) {}
  
  @Override
  public void mouseDragged(MouseEvent e) {
    if(Global.blockGUI) return;
    // Nothing is dragged before the first press inside the board.
    if(xSquare == -1 || ySquare == -1) return;
    int mousePosX = e.getX();
    int mousePosY = e.getY();
    // animX is the dragged piece's left edge in square units: mouse x minus the grab offset xDif,
    // measured from the board's left border.
    Global.animX = -xDif/mind8 + (mousePosX - offset)/mind8;
    // animY counts rows upward from the board's bottom edge, since min - offset equals offset +
    // 8*mind8. yDif is the (negative) gap from the grab point down to that square's bottom edge.
    // At the press point this gives animY = ySquare exactly (unflipped).
    Global.animY = yDif/mind8 + (-mousePosY - offset + min)/mind8;
    if(piecePickedUp) Global.mCircles.showOnlyTheLast();
    this.repaint();
  }

  @Override
  public void mouseMoved(MouseEvent e) {}
  
  //check if a board is in a list of boards (generated moves) to determine if a move is valid - only for mouse
  private boolean BoardIsInArrayList(Board inB, ArrayList<Board> allB) {//if true - the move is valid
    // Before comparing, the candidate's evaluation and hash fields are copied into inB, so those
    // fields can never differ between the two. inB is changed by this: after a match it keeps the
    // values of the matching generated board.
    int i0;
    for(Board fA : allB) {
      inB.material = fA.material;
      inB.val = fA.val;
      inB.OneSidedMobility = fA.OneSidedMobility;
      inB.hashCheckSum = fA.hashCheckSum;
      inB.hashTableEntry = fA.hashTableEntry;
      inB.pawnStructure = fA.pawnStructure;
      inB.kingTropism = fA.kingTropism;
      for(i0 = 0; i0 < inB.pawnColumnsContribution.length; i0++)
        inB.pawnColumnsContribution[i0] = fA.pawnColumnsContribution[i0];
      if(inB.IsEqualTo(fA)) return true;
    }
    return false;
  }//BoardIsInArrayList
  
  public boolean MovePieceOnBoard(Board inB, int movePieceFrom, int movePieceTo){
    //check for mistakes
    if(movePieceFrom < 0 || movePieceFrom > 63) return false;//MovePieceFrom out of range
    if(movePieceTo < 0 || movePieceTo > 63) return false;//MovePieceTo out of range
    if(inB.pieces[movePieceFrom] == 0) return false;//trying to move an empty square
    if(movePieceTo == movePieceFrom) return false;//trying to move a piece to the same square
    inB.pieceHasBeenTaken = false;
    //check engpassant
    if(inB.enPassantPawnPos != -1){
      // A white pawn moving from row 4 to row 5 diagonally (to - from is 7 or 9). The pawn it
      // passes over stands at to-8.
      if(movePieceTo/8 == 5 && movePieceFrom/8 == 4 && Math.abs(movePieceTo-movePieceFrom-8) == 1){//white pawn takes a pawn that is on passant
        // The pawn is removed only if it is the black pawn that has just made its double step and
        // the mover is a white pawn.
        long removeEnpassantOp = 1L << (movePieceTo-8);
        if(movePieceTo-8 == inB.enPassantPawnPos && (removeEnpassantOp & inB.blackPawns) != 0 && inB.pieces[movePieceFrom] == 1){
          inB.blackPawns ^= removeEnpassantOp;
          inB.allBlackPieces ^= removeEnpassantOp;
          inB.allPieces ^= removeEnpassantOp;
          inB.pieces[movePieceTo-8] = 0;
          inB.pieceHasBeenTaken = true;
        }
      }
      else if(movePieceTo/8 == 2 && movePieceFrom/8 == 3 && Math.abs(movePieceFrom-movePieceTo-8) == 1){//black pawn takes a pawn that is on engpassant
        long removeEnpassantOp = 1L << (movePieceTo+8);
        if(movePieceTo+8 == inB.enPassantPawnPos && (removeEnpassantOp & inB.whitePawns) != 0 && inB.pieces[movePieceFrom] == 7){
          inB.whitePawns ^= removeEnpassantOp;
          inB.allWhitePieces ^= removeEnpassantOp;
          inB.allPieces ^= removeEnpassantOp;
          inB.pieces[movePieceTo+8] = 0;
          inB.pieceHasBeenTaken = true;
        }
      }
    }
    // Cleared on every move, so en passant is only possible right after the double step.
    inB.enPassantPawnPos = -1;//reset, set again below if a pawn moves two squares
    //check if something was taken
    if(inB.pieces[movePieceTo] != 0){//something was taken
      long negPiece = ~(1L << movePieceTo);
      int pieceTakenType = inB.pieces[movePieceTo];//the number of piece taken info
      if(pieceTakenType != 0){//a piece has been taken info
        if(pieceTakenType > 0 && pieceTakenType < 7){//it was white piece that has been taken - the piece belongs to white player
          switch(pieceTakenType){	
            case 1:							//white Pawn
              inB.whitePawns &= negPiece;
              break;
            case 2:							//white Rock
              inB.whiteRooks &= negPiece;
              // A set bit means a castling right is gone: 0x01 and 0x02 for white's rooks on 7 and
              // 0, 0x08 and 0x10 for black's on 63 and 56.
              if(movePieceTo == 7) inB.castlingRights |= 0x01;
              else if(movePieceTo == 0) inB.castlingRights |= 0x02;
              break;
            case 3:							//white Knight
              inB.whiteKnights &= negPiece;
              break;
            case 4:							//white Bishop
              inB.whiteBishops &= negPiece;
              break;
            case 5:							//white Queen
              inB.whiteQueen &= negPiece;
              break;	
            case 6:							//white King						
              inB.whiteKing &= negPiece;
              inB.whiteKingPosition = -1;
              break;
            default: if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 1"); break;//error
          }
        }
        else if(pieceTakenType > 6 && pieceTakenType < 13){//it was black piece that has been taken - the piece belongs to black player
          switch(pieceTakenType){	
            case 7:							//black Pawn	
              inB.blackPawns &= negPiece;
              break;
            case 8:							//black Rock
              inB.blackRooks &= negPiece;
              if(movePieceTo == 63) inB.castlingRights |= 0x08;
              else if(movePieceTo == 56) inB.castlingRights |= 0x10;
              break;
            case 9:							//black Knight
              inB.blackKnights &= negPiece;
              break;
            case 10:							//black Bishop
              inB.blackBishops &= negPiece;
              break;
            case 11:							//black Queen	
              inB.blackQueen &= negPiece;
              break;
            case 12:							//black King
              inB.blackKing &= negPiece;	
              inB.blackKingPosition = -1;
              break;
            default: if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 2"); break;//error	
          }
        }
        else if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 3");//error	
      }//piece has been taken
      inB.pieceHasBeenTaken = true;
    }//something was taken
    
    //set up bitboard operators
    long mPF = 1L << movePieceFrom;
    long mPT = 1L << movePieceTo;
    long moveOperator = mPF | mPT;
    int pieceType = inB.pieces[movePieceFrom];
    inB.pieces[movePieceTo] = pieceType;//the piece being moved from
    inB.pieces[movePieceFrom] = 0;//the square being moved from is now empty
    
    //white piece is being moved
    if(pieceType > 0 && pieceType < 7){//the piece belongs to white player
      switch(pieceType){	
        case 1:							//white Pawn
          inB.whitePawns ^= moveOperator;
          if(movePieceFrom/8 == 1 && movePieceTo/8 == 3) inB.enPassantPawnPos = movePieceTo;
          else if(movePieceTo/8 == 7){//promotion
            long transformOperator = 1L << movePieceTo;
            inB.whitePawns ^= transformOperator;//eleminate pawn
            
            // The modal dialog writes the chosen piece into prom[0]. For white 2 to 5 are
            // expected; any other value reaches the default branch.
            int [] prom = new int[1];
            new PromotionJDialog(new JFrame(), true, prom).setVisible(true);
            //enter the promoted piece
            switch(prom[0]){
              case 2:
                inB.whiteRooks ^= transformOperator;
                inB.pieces[movePieceTo] = 2;
                break;
              case 3:
                inB.whiteKnights ^= transformOperator;
                inB.pieces[movePieceTo] = 3;
                break;
              case 4:
                inB.whiteBishops ^= transformOperator;
                inB.pieces[movePieceTo] = 4;
                break;
              case 5:
                inB.whiteQueen ^= transformOperator;
                inB.pieces[movePieceTo] = 5;
                break;
              default: if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 4"); break;//error
            }
          }//promopawn  
          break;
        case 2:							//white Rock
          inB.whiteRooks ^= moveOperator;
          if(movePieceFrom == 7) inB.castlingRights |= 0x01;
          else if(movePieceFrom == 0) inB.castlingRights |= 0x02;
          break;
        case 3:							//white Knight
          inB.whiteKnights ^= moveOperator;
          break;
        case 4:							//white Bishop
          inB.whiteBishops ^= moveOperator;
          break;
        case 5:							//white Queen
          inB.whiteQueen ^= moveOperator;
          break;	
        case 6:							//white King						
          inB.whiteKing ^= moveOperator;
          inB.whiteKingPosition = movePieceTo;
          // A king move removes both of that side's rights: 0x03 for white, 0x18 for black.
          inB.castlingRights |= 0x03;
          if(Math.abs(movePieceTo - movePieceFrom)==2){//castle
            if(movePieceFrom == 4 && movePieceTo == 6){//castle right
              // If no rook stands on the corner, only the king moves.
              if(inB.pieces[7] != 2){
                break;
              }
              moveOperator = (1L << 7) | (1L << 5);
              inB.whiteRooks ^= moveOperator;
              inB.pieces[5] = inB.pieces[7];
              inB.pieces[7] = 0;
              // 0x04 (white) and 0x20 (black) are set when that side castles.
              inB.castlingRights |= 0x04;
            }
            else if(movePieceFrom == 4 && movePieceTo == 2){//castle left
              if(inB.pieces[0] != 2){
                break;
              }
              moveOperator = (1L << 0) | (1L << 3);
              inB.whiteRooks ^= moveOperator;
              inB.pieces[3] = inB.pieces[0];
              inB.pieces[0] = 0;
              inB.castlingRights |= 0x04;
            }
          }
          break;
        default: if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 5"); break;//error
      }
    }
    //black piece is being moved
    else if(pieceType > 6 && pieceType < 13){//the piece belongs to black player
      switch(pieceType){	
        case 7:							//black Pawn	
          inB.blackPawns ^= moveOperator;
          if(movePieceFrom/8 == 6 && movePieceTo/8 == 4) inB.enPassantPawnPos = movePieceTo;
          else if(movePieceTo/8 == 0){//promotion
            long transformOperator = 1L << movePieceTo;
            inB.blackPawns ^= transformOperator;//eleminate pawn
            
            // For black the dialog result is expected in 8 to 11.
            int [] prom = new int[1];
            new PromotionJDialog(new JFrame(), false, prom).setVisible(true);
            //enter the promoted piece
            switch(prom[0]){
              case 8:
                inB.blackRooks ^= transformOperator;
                inB.pieces[movePieceTo] = 8;
                break;
              case 9:
                inB.blackKnights ^= transformOperator;
                inB.pieces[movePieceTo] = 9;
                break;
              case 10:
                inB.blackBishops ^= transformOperator;
                inB.pieces[movePieceTo] = 10;
                break;
              case 11:
                inB.blackQueen ^= transformOperator;
                inB.pieces[movePieceTo] = 11;
                break;
              default: if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 6"); break;//error
            }
            
          }//promopawn
          break;
        case 8:							//black Rock
          inB.blackRooks ^= moveOperator;
          if(movePieceFrom == 63) inB.castlingRights |= 0x08;
          else if(movePieceFrom == 56) inB.castlingRights |= 0x10;
          break;
        case 9:							//black Knight
          inB.blackKnights ^= moveOperator;
          break;
        case 10:							//black Bishop
          inB.blackBishops ^= moveOperator;
          break;
        case 11:							//black Queen	
          inB.blackQueen ^= moveOperator;
          break;
        case 12:							//black King
          inB.blackKing ^= moveOperator;	
          inB.blackKingPosition = movePieceTo;
          inB.castlingRights |= 0x18;
          if(Math.abs(movePieceTo - movePieceFrom)==2){//castle
            if(movePieceFrom == 60 && movePieceTo == 62){//castle right
              if(inB.pieces[63] != 8){
                break;
              }
              moveOperator = (1L << 63) | (1L << 61);
              inB.blackRooks ^= moveOperator;
              inB.pieces[61] = inB.pieces[63];
              inB.pieces[63] = 0;
              inB.castlingRights |= 0x20;
            }
            else if(movePieceFrom == 60 && movePieceTo == 58){//castle left
              if(inB.pieces[56] != 8){
                break;
              }
              moveOperator = (1L << 56) | (1L << 59);
              inB.blackRooks ^= moveOperator;
              inB.pieces[59] = inB.pieces[56];
              inB.pieces[56] = 0;
              inB.castlingRights |= 0x20;
            }
          }
          break;	
          default: if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 7"); break;//error
      }
    }
    else if(Global.testMode) new MsgBox(new JFrame(), "MovePieceOnBoard", "Error 8");//an unknown piece is being moved
    // The combined bitboards are rebuilt from the piece boards, so earlier updates to them are
    // overwritten here.
    inB.allWhitePieces = inB.whitePawns | inB.whiteRooks | inB.whiteKnights | inB.whiteBishops | inB.whiteQueen | inB.whiteKing;
    inB.allBlackPieces = inB.blackPawns | inB.blackRooks | inB.blackKnights | inB.blackBishops | inB.blackQueen | inB.blackKing;
    inB.allPieces = inB.allWhitePieces | inB.allBlackPieces;
    movePieceTo = -1; movePieceFrom = -1;
    //check for checks
    inB.whosTurn = !inB.whosTurn;//changing turns
    // The turn is flipped first, so isKingInCheck refers to the side now to move. A captured king
    // has position -1 and is not tested.
    if(inB.whosTurn && inB.whiteKingPosition >= 0) inB.isKingInCheck = gM.isSquareUnderAttack(inB, inB.whiteKingPosition);
    else if(inB.blackKingPosition >= 0) inB.isKingInCheck = gM.isSquareUnderAttack(inB, inB.blackKingPosition);
    inB.moveNr++;
    return true;
  }
}
