/*
 * Shows one picture per month, scaled to a 220 by 140 canvas. A 1-based month number picks one of
 * twelve file names through getSceneFile, loadImage asks the applet to fetch it relative to the
 * code base, and paint draws whatever image is held. setScene, called by lithiccalendar after each
 * month change, loads the new image and repaints at once when a Graphics is available.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Date;

class MonthSceneCanvas extends Canvas 
{ 
	/**
	 * Image currently held; paint loads one only when this is null.
	 */
	Image sceneImage;
	/**
	 * 1-based month at construction; setScene does not update it.
	 */
	int month;
	Applet applet;
	String sceneFile5;
	String sceneFile8;
	String sceneFile12;
	String sceneFile2;
	String sceneFile1;
	String sceneFile7;
	String sceneFile6;
	String sceneFile3;
	String sceneFile4;
	String sceneFile11 ;
	String sceneFile10;
	String sceneFile9;
 	/**
 	 * getImage returns at once and the picture loads in the background, so this returns true
 	 * whatever happens to the load later.
 	 */
 	boolean loadImage(String imageString)
	{
		 sceneImage = applet.getImage(applet.
	          getCodeBase(), imageString);
		 return true; 
 	}
 	/**
 	 * Maps 1 to 12 to the matching file name; any other value yields a decoded default name.
 	 */
 	String getSceneFile(int month)
	{
		if (month == 1)	return sceneFile1;
		else if (month == 2) return sceneFile2;
		else if (month == 3) return sceneFile3;
		else if (month == 4) return sceneFile4;
		else if (month == 5) return sceneFile5;
		else if (month == 6) return sceneFile6;
		else if (month == 7) return sceneFile7;
		else if (month == 8) return sceneFile8;
		else if (month == 9)  return sceneFile9;
		else if (month == 10) return sceneFile10;
		else if (month == 11) return sceneFile11;
		else if (month == 12) return sceneFile12;
		else return decode("");
	}
 	MonthSceneCanvas(Applet newApplet,
        	String newSceneFile1,
        	String newSceneFile2,
         	String newSceneFile3,
       		String newSceneFile4,
        	String newSceneFile5,
        	String newSceneFile6,
        	String newSceneFile7,
        	String newSceneFile8,
        	String newSceneFile9,
        	String newSceneFile10,
        	String newSceneFile11,
        	String newSceneFile12)
	{
		applet = newApplet;
		resize(220,140);
		// Date months are 0-based, so one is added for getSceneFile.
		month = new Date().getMonth();
		month = month + 1;
		setScene(month);
		sceneFile1 = newSceneFile1;
		sceneFile2 = newSceneFile2;
		sceneFile3 = newSceneFile3;
		sceneFile4 = newSceneFile4;
		sceneFile5 = newSceneFile5;
		sceneFile6 = newSceneFile6;
		sceneFile7 = newSceneFile7;
		sceneFile8 = newSceneFile8;
		sceneFile9 = newSceneFile9;
		sceneFile10 = newSceneFile10;
		sceneFile11 = newSceneFile11;
		sceneFile12 = newSceneFile12;
	}
	public Dimension minimumSize()
	{
		return new Dimension(220, 140); 
	}
 	public void paint(Graphics g)
	{
		// Passing this as the image observer lets AWT repaint as the image data arrives; the image
		// is drawn over this string.
		g.drawString(decode(""), 20, 40);
      		if (sceneImage == null) loadImage(getSceneFile(month));
      		g.drawImage(sceneImage, 0, 0, 220, 140, this);		
	}
	public void setScene(int newScene)
	{
 		loadImage(getSceneFile(newScene));
       		// getGraphics is null until the canvas is displayed, and then the first draw is left
       		// to AWT.
       		if (getGraphics() != null) paint(getGraphics());
	}
	/* Subtracts a repeating key from each character, wrapping non-positive results by 127. */
 	private static String decode(String encodedString)
	{
		char chars[] = encodedString.
          		toCharArray();
		char key[];
		key = "".
          		toCharArray();
		for (int i = 0, j = 0, 
          		k = chars.length, 
          		l = key.length; i < k; i++)
		{ 
			j = i % l;
			int value = chars[i] - key[j];
			if (value <= 0)
          			value += 127;
			chars[i] = (char) value;
		}
		return new String(chars);
	}
}
