/*
 * Holds six optional strings; GetACopy copies each non-null entry into a new instance's array.
 */
package desktopapplication1;

public class  MoveMessages{
	String[]messages;
	
	MoveMessages(){
		messages=new String[6];
	}
	
	MoveMessages GetACopy(){
		
		MoveMessages newM= new MoveMessages();
		for (int i=0;i<6;i++){
			if (messages[i]!=null) newM.messages[i]=new String(messages[i]);
		}
		return newM;
	}
}
