/*
 * Applet that shows a month picture above a calendar, with four buttons. init reads day names,
 * month names, twelve image file names, colors, the week start and button labels from applet
 * parameters, using defaults for missing colors and labels, and adds everything to a centered flow
 * layout. action routes button presses: About goes to the calendar alone, while each month button
 * moves the calendar and hands the returned 1-based month to the picture canvas, keeping both on
 * the same month.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;

public class lithiccalendar extends Applet
{
MonthSceneCanvas sceneCanvas;
CalendarCanvas calendarCanvas;
Button currentMonthButton;
Button aboutButton;
Button previousMonthButton;
Button nextMonthButton;
Panel panel;
GridBagLayout layout;
GridBagConstraints constraints;
/**
 * Returns true for every event, so the applet consumes them all; the About test sits outside the
 * else chain, but a target matches at most one button.
 */
public boolean action(Event evt, Object arg)
{
if (evt.target == aboutButton) calendarCanvas.About();

if (evt.target == previousMonthButton)
	{
	sceneCanvas.setScene
	(calendarCanvas.PreviousMonth());

	}
else
if (evt.target == currentMonthButton)
	{
	sceneCanvas.setScene
	(calendarCanvas.CurrentMonth());
	}
else
if (evt.target == nextMonthButton)
	{
	sceneCanvas.setScene
	(calendarCanvas.NextMonth());

	}

return true;
}

/**
 * Takes exactly six hex characters in either case, two per channel; "1a2b3c" becomes red 26, green
 * 43, blue 60. Null or another length gives the default, while non-hex characters are skipped by
 * hstoi, so "zz0000" yields red 0 instead of the default.
 */
Color parseHexColor(String colorString,
                Color defaultColor)
{
if (colorString == null) return defaultColor;
colorString = colorString.toUpperCase();
if (colorString.length() != 6) return defaultColor;

String r = colorString.substring(0, 2);
String g = colorString.substring(2, 4);
String b = colorString.substring(4, 6);
int redValue   = hstoi(r);
if ((redValue < 0)||(redValue > 255)) return defaultColor;
int greenValue = hstoi(g);
if ((greenValue < 0)||(greenValue > 255)) return defaultColor;
int blueValue  = hstoi(b);
if ((blueValue < 0)||(blueValue > 255)) return defaultColor;
return new Color(redValue, greenValue, blueValue);
}

/**
 * Uppercase digits only; anything else maps to 0, though hstoi checks isHexDigit before calling
 * this.
 */
int hexDigitValue(char digit)
{
if (digit == '0') return 0;
if (digit == '1') return 1;
if (digit == '2') return 2;
if (digit == '3') return 3;
if (digit == '4') return 4;
if (digit == '5') return 5;
if (digit == '6') return 6;
if (digit == '7') return 7;
if (digit == '8') return 8;
if (digit == '9') return 9;
if (digit == 'A') return 10;
if (digit == 'B') return 11;
if (digit == 'C') return 12;
if (digit == 'D') return 13;
if (digit == 'E') return 14;
if (digit == 'F') return 15;
return 0;
}

/**
 * Parses uppercase hex, skipping any other character instead of rejecting it: "1Z" gives 1, not
 * 16, and an empty string gives 0.
 */
public int hstoi(String hs)
{
char digit;
int decimal = 0;
int len = hs.length();
if (len == 0) return 0;
for (int i = 0; i < len;  i++)
	{
	digit = hs.charAt(i);
	if (isHexDigit(digit))
	decimal = decimal*16 + hexDigitValue(digit);
	}
return decimal;
}

public void init()
{
setLayout(new FlowLayout(FlowLayout.CENTER));

String sunday = getParameter(decode(""));
String monday = getParameter(decode(""));
String tuesday = getParameter(decode(""));
String wednesday = getParameter(decode(""));
String thursday = getParameter(decode(""));
String friday = getParameter(decode(""));
String saturday = getParameter(decode(""));

String january = getParameter(decode(""));
String february = getParameter(decode(""));
String march = getParameter(decode(""));
String april = getParameter(decode(""));
String may = getParameter(decode(""));
String june = getParameter(decode(""));
String july = getParameter(decode(""));
String august = getParameter(decode(""));
String september = getParameter(decode(""));
String october = getParameter(decode(""));
String november = getParameter(decode(""));
String december = getParameter(decode(""));

String sceneFile1 = getParameter(decode(""));
String sceneFile2 = getParameter(decode(""));
String sceneFile3 = getParameter(decode(""));
String sceneFile4 = getParameter(decode(""));
String sceneFile5 = getParameter(decode(""));
String sceneFile6 = getParameter(decode(""));
String sceneFile7 = getParameter(decode(""));
String sceneFile8 = getParameter(decode(""));
String sceneFile9 = getParameter(decode(""));
String sceneFile10 = getParameter(decode(""));
String sceneFile11 = getParameter(decode(""));
String sceneFile12 = getParameter(decode(""));

// Missing or malformed colors fall back to white for the applet background, calendar background
// and both grid colors, and to black for text.
Color appletBackgroundColor = parseHexColor
(getParameter(decode("")),
	Color.white);
Color textColor = parseHexColor
(getParameter(decode("")), 
	Color.black);
Color darkGridColor = parseHexColor
(getParameter(decode("")), 
	Color.white);
Color calendarBackgroundColor = parseHexColor
(getParameter(decode("")), 
	Color.white);
Color lightGridColor = parseHexColor
(getParameter(decode("")), 
	Color.white);
boolean mondayFirst;
String mondayWeekStart = decode("");
String weekStart = getParameter(decode(""));

// Monday start only when the parameter exists and matches the decoded constant exactly, case
// included; otherwise weeks start on Sunday.
if ((weekStart != null) && (weekStart.compareTo(mondayWeekStart) == 0)) mondayFirst = true;
else mondayFirst = false;

sceneCanvas = 
new MonthSceneCanvas (
	this,
	sceneFile1,
	sceneFile2,
	sceneFile3,
	sceneFile4,
	sceneFile5,
	sceneFile6,
	sceneFile7,
	sceneFile8,
	sceneFile9,
	sceneFile10,
	sceneFile11,
	sceneFile12
	);

calendarCanvas =
new CalendarCanvas
(this,
 	sunday,
 	monday,
 	tuesday,
 	wednesday,
  	thursday,
 	friday,
 	saturday,

 	january,
 	february,
 	march,
 	april,
 	may,
 	june,
 	july,
 	august,
 	september,
 	october,
 	november,
 	december,
	textColor, 
	darkGridColor,
	lightGridColor,
	calendarBackgroundColor,
	mondayFirst);

String aboutLabel =
getParameter(decode(""));
// Each label comes from its parameter, or from a decoded default when the parameter is absent.
if (aboutLabel == null ) aboutLabel = 
decode("");

aboutButton =
new Button(aboutLabel);

String previousLabel =
getParameter(decode(""));
if (previousLabel == null ) previousLabel =
decode("");

previousMonthButton =
new Button(previousLabel);

String currentLabel =
getParameter(decode(""));
if (currentLabel == null ) currentLabel =
decode("");

currentMonthButton =
new Button(currentLabel);

String nextLabel =
getParameter(decode(""));
if (nextLabel == null ) nextLabel =
decode("");

nextMonthButton =
new Button(nextLabel);

// Components are added in display order; the flow layout centers them and wraps to new rows as the
// applet width requires.
setBackground(appletBackgroundColor);
add(sceneCanvas);
add(calendarCanvas);
add(aboutButton);
add(previousMonthButton);
add(currentMonthButton);
add(nextMonthButton);
}

/**
 * Same uppercase-only set as hexDigitValue; parseHexColor uppercases first so lowercase input
 * still parses.
 */
boolean isHexDigit(char   compareDigit)
{
if ((compareDigit == '0')||(compareDigit == '1')||
(compareDigit == '2')||(compareDigit == '3')||
(compareDigit == '4')||(compareDigit == '5')||
(compareDigit == '6')||(compareDigit == '7')||
(compareDigit == '8')||(compareDigit == '9')||
(compareDigit == 'A')||(compareDigit == 'B')||
(compareDigit == 'C')||(compareDigit == 'D')||
(compareDigit == 'E')||(compareDigit == 'F')
)
return true;
else return false;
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
