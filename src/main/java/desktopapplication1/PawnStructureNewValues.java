/*
 * Groups a first and last changed column index with four integer values, and offers a deep copy
 * plus an equality test that compares both indices and all four array entries in order.
 */
package desktopapplication1;

public class PawnStructureNewValues{
	int firstPawnColumnChanged;
	int lastPawnColumnChanged;
	int[] newValues = new int[4];
	
	
	public PawnStructureNewValues GetACopy(){
		PawnStructureNewValues newPSC=new PawnStructureNewValues();
		newPSC.firstPawnColumnChanged=firstPawnColumnChanged;
		newPSC.lastPawnColumnChanged=lastPawnColumnChanged;
		
		for (int i=0;i<4;i++){
			newPSC.newValues[i]=newValues[i];
		}
		
		return newPSC;
	}
	
	public boolean IsEqualTo(PawnStructureNewValues inPS){
		
		if (inPS.firstPawnColumnChanged!=firstPawnColumnChanged) return false;
		if (inPS.lastPawnColumnChanged!=lastPawnColumnChanged) return false;
		for(int i=0;i<4;i++){
		 if( 	inPS.newValues[i]!=newValues[i]	) return false;
		}
		
		return true;
	}
	
}
