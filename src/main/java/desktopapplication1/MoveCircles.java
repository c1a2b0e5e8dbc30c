/*
 * Keeps three integer slots starting at 0 and three visibility flags starting false; methods set
 * fixed flag patterns, shift slots, or deep-copy both arrays.
 */
package desktopapplication1;

public class MoveCircles{
	int [] circles = new int[3];
	boolean [] showThis =new boolean[3];
	public	MoveCircles(){
		for (int i=0;i<3;i++)
			circles[i]=0;
		showNon();
	}
	
	public void show2First(){
		showThis[0]=true;
		showThis[1]=true;
		showThis[2]=false;
	}
	public void showAll3(){
		showThis[0]=true;
		showThis[1]=true;
		showThis[2]=true;
	}
	public void showOnlyTheLast(){
		showThis[0]=false;
		showThis[1]=false;
		showThis[2]=true;
	}
	public void showNon(){
		showThis[0]=false;
		showThis[1]=false;
		showThis[2]=false;
	}
		
	/**
	 * Slot 2 stays as is, so {5,7,9} with 4 becomes {9,4,9}.
	 */
	public void Move2To0EnterNew1(int newValue){
		circles[0]=circles[2];
		circles[1]=newValue;
	}
		
	
	public MoveCircles GetACopy(){
		MoveCircles newMC= new MoveCircles();
		for (int i=0;i<3;i++){
			newMC.circles[i]=circles[i];
			newMC.showThis[i]= showThis[i];
		}
		
		return newMC;
	}
}
