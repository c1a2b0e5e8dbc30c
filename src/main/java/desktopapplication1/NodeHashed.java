/*
 * Stores a checksum, depth, entry kind and evaluation as one record, with a field-by-field copy
 * and a field-by-field equality test; a fresh record holds zeros and kind notUsed.
 */
package desktopapplication1;

public class NodeHashed{
	enum entryType {exact, lowerBound,upperBound,notUsed}
	long checkSum;
	int depth;
	entryType entrT=entryType.notUsed;
	int eval;
	
	
	NodeHashed(){
		checkSum=0;
		depth=0;
		entrT=entryType.notUsed;
		eval=0;
	}
	
	public NodeHashed getACopy(){
		NodeHashed newN= new NodeHashed();
		newN.checkSum=checkSum;
		newN.depth=depth;
		newN.entrT=entrT;
		newN.eval=eval;
		return newN;
		
	}
	
	public boolean IsEqualTo( NodeHashed inN){
		if (inN.checkSum!=checkSum) return false;
		 if (inN.depth!=depth ) return false;
		  if (inN.entrT!=this.entrT ) return false;
		  if (inN.eval!=this.eval ) return false;
		  
		return true;
	}
	
}
