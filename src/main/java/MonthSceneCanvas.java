import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Date;

class MonthSceneCanvas extends Canvas 
{ 
	Image sceneImage;
	int month;
	Applet applet;
	String sceneCaption5;
	String sceneCaption8;
	String sceneCaption12;
	String sceneCaption2;
	String sceneCaption1;
	String sceneCaption7;
	String sceneCaption6;
	String sceneCaption3;
	String sceneCaption4;
	String sceneCaption11 ;
	String sceneCaption10;
	String sceneCaption9;
 	boolean loadImage(String imageString)
	{
		 sceneImage = applet.getImage(applet.
	          getCodeBase(), imageString);
		 return true; 
 	}
 	String getSceneText(int month)
	{
		if (month == 1)	return sceneCaption1;
		else if (month == 2) return sceneCaption2;
		else if (month == 3) return sceneCaption3;
		else if (month == 4) return sceneCaption4;
		else if (month == 5) return sceneCaption5;
		else if (month == 6) return sceneCaption6;
		else if (month == 7) return sceneCaption7;
		else if (month == 8) return sceneCaption8;
		else if (month == 9)  return sceneCaption9;
		else if (month == 10) return sceneCaption10;
		else if (month == 11) return sceneCaption11;
		else if (month == 12) return sceneCaption12;
		else return decode("");
	}
 	MonthSceneCanvas(Applet newApplet,
        	String monthLabel1,
        	String monthLabel2,
         	String monthLabel3,
       		String monthLabel4,
        	String monthLabel5,
        	String monthLabel6,
        	String monthLabel7,
        	String monthLabel8,
        	String monthLabel9,
        	String monthLabel10,
        	String monthLabel11,
        	String monthLabel12)
	{
		applet = newApplet;
		resize(220,140);
		month = new Date().getMonth();
		month = month + 1;
		setScene(month);
		sceneCaption1 = monthLabel1;
		sceneCaption2 = monthLabel2;
		sceneCaption3 = monthLabel3;
		sceneCaption4 = monthLabel4;
		sceneCaption5 = monthLabel5;
		sceneCaption6 = monthLabel6;
		sceneCaption7 = monthLabel7;
		sceneCaption8 = monthLabel8;
		sceneCaption9 = monthLabel9;
		sceneCaption10 = monthLabel10;
		sceneCaption11 = monthLabel11;
		sceneCaption12 = monthLabel12;
	}
	public Dimension minimumSize()
	{
		return new Dimension(220, 140); 
	}
 	public void paint(Graphics g)
	{
		g.drawString(decode(""), 20, 40);
      		if (sceneImage == null) loadImage(getSceneText(month));
      		g.drawImage(sceneImage, 0, 0, 220, 140, this);		
	}
	public void setScene(int newScene)
	{
 		loadImage(getSceneText(newScene));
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
