/*
 * Draws a one-month calendar grid on an AWT canvas and moves it between months. paint runs
 * drawGrid, drawMonthTitle, drawWeekdayHeader and drawDays in that order, each laying out the
 * canvas bounds as eight bands and seven columns. The shown month lives in calendarDate, whose day
 * of month the constructor sets to 1 and nothing later changes. Today's month, year and day are
 * captured into static fields shared by every instance. PreviousMonth, CurrentMonth and NextMonth
 * move calendarDate, repaint and return the month; About replaces the drawing with text and arms
 * mouseDown to open a page.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

class CalendarCanvas extends Canvas
{
/**
 * True while the about text is showing; mouseDown only acts while it is set, and each of the three
 * month methods clears it.
 */
boolean aboutRequested = false;
Color accentColor;
Color lightGridColor;
Color backgroundColor;
Color darkGridColor;
Color textColor;
/**
 * Shown month, kept on day 1 so drawDays can read the first's weekday from it and setMonth or
 * setYear cannot roll over into the following month.
 */
Date calendarDate;
Date todayDate;
Graphics graphicsContext;
boolean mondayFirst;
Applet applet;

/**
 * Static, so shared by every instance; the month methods store a 0-based month here, but
 * drawMonthTitle rewrites it as 1-based during paint.
 */
static int displayedMonth;
/**
 * Today's day of month plus one; drawDays subtracts the one again before comparing.
 */
static int highlightDay;
/**
 * 0-based month and 1900-based year from Date, set only by the constructor.
 */
static int todayMonth;
static int todayYear;
static int displayedYear;

Rectangle area;
String aprilName;
String augustName;
String decemberName;
String februaryName;
String fridayName;
String januaryName;
String julyName;
String juneName;
String marchName;
String mayName;
String mondayName;
String monthTitle;
String novemberName;
String octoberName;
String saturdayName;
String septemberName;
String sundayName;
String thursdayName;
String tuesdayName;
String wednesdayName;

/**
 * Paints three lines of text over the canvas inside its border and sets aboutRequested; the
 * calendar returns only on the next paint, and the flag stays set until a click or a month change.
 */
public void About()
{
aboutRequested = true;
area = bounds();
Graphics g = getGraphics();
g.setColor(backgroundColor);
g.fillRect(1, 1, area.width - 2, area.height - 2);

int y;
int x;
int h;
g.setColor(Color.black);
FontMetrics fm = g.getFontMetrics();
// Line spacing is font height plus an extra descent, so line n has its baseline at n*h.
h = fm.getHeight() + fm.getDescent();
x = 10;
y = 3 * h;
g.drawString(decode(""), x, y);
y = 4 * h;
g.setColor(Color.blue);
g.drawString(decode(""), x, y);
// Underlines the blue second line one pixel below its baseline, as wide as textWidth measures it.
g.drawLine(x, y + 1, x + textWidth(decode(""), g), y + 1);
g.setColor(Color.black);
g.drawString(decode(""), x, y + h);

}
/**
 * Returns to today's month and year and repaints. The value returned is 1-based, not the 0-based
 * todayMonth assigned here, because paint runs drawMonthTitle, which rewrites displayedMonth as
 * getMonth()+1; lithiccalendar passes it to setScene, which expects 1 to 12.
 */
public int CurrentMonth()
{
		aboutRequested = false;

	/* Changes the displayed month. Called by Lithic */
	calendarDate.setMonth(todayMonth);
	calendarDate.setYear(todayYear);
	displayedMonth = todayMonth;
	displayedYear = todayYear;
	paint(getGraphics());
	return displayedMonth;
}

/****Drawing:****/

void drawDays(Graphics g)
{
// calendarDate is on day 1, so i starts at 2, or 3 when the week starts on Monday; m is the
// first's weekday (0 = Sunday) plus one.
int i = calendarDate.getDate()+1;
int m = calendarDate.getDay()+1;
int month = calendarDate.getMonth()+ 1;

// Eight bands of height hstep and seven columns of width xstep; y is the baseline at the bottom of
// band 2, the first week row under the title and weekday header.
float h = area.height - 1,w = area.width  - 1;
float x, xpos;
float hstep = (float) (h/8.0), xstep = (float)(w/7.0);
float y = hstep*3 - 3;
xpos = 7;
x = 7;
int days;

if (mondayFirst == true) i++;

// Leap test on the 1900-based year: since 1900 is divisible by 4, that year has the same remainder
// mod 4 as the full year.
if (month==2)
	if (displayedYear %4 == 0)
		days = 29;
	else
		days = 28;
else
	if ((month == 9)||(month == 4)||(month == 6)||(month == 11))
		days =30;
	else
		days = 31;

// Steps m down i times, wrapping 0 to 6, so m ends as the first's weekday minus 1 (minus 2 for
// Monday-first) mod 7; the next loop moves m+1 columns.
while (i > 0)
	{
	if (m >0) m--;
	else
		{
		m = 6;
		}
		i--;
	}

// One column per step, wrapping to column 0 past the right edge. Example, Sunday-first, width 219
// (xstep about 31.3): a Monday first gives m=0, one step, x about 38, column 1; a Sunday first
// gives m=6, seven steps, the last passing 216, so x returns to 7, column 0.
int k = 0;
while (k <= m)
	{
	x += xstep;
	k++;
	if (x >=  w - 3)
		{
		x = 7;
		}
	}
xpos = x;
k = 1;

while (k <= days)
	{
		String s = "";
		s += k;
		// k equals today's date only when the 1-based month minus one matches the 0-based
		// todayMonth and the years match; that number is drawn red, then the text color is
		// restored.
		if ((k == highlightDay -1)&&(displayedYear == todayYear) &&
		((month-1)==todayMonth))
				{
				g.setColor(Color.red);
				}
		g.drawString(s, (int)xpos, (int)y);
		if ((k == highlightDay -1)&&(displayedYear == todayYear) &&
		((month-1)==todayMonth))
				{
				g.setColor(textColor);
				}

xpos += xstep;
	k++;

	// Past the last column the next date starts a row one band lower.
	if (xpos  >= w - 3)
		{
		xpos = 7;
		y += hstep;
		}
	}
}

/**
 * Writes the day names in band 1, each starting 28 pixels left of its column's right edge; Sunday
 * goes in the first column, or after Saturday in the last when mondayFirst is set.
 */
void drawWeekdayHeader(Graphics g)
{
area = bounds();
float h = area.height - 1, w  = area.width  - 1, hstep, xstep, y;
hstep = (float)(h/8.0);
xstep = (float)(w/7.0);
y = hstep;
float xpos, ypos;
xpos  = xstep;
xpos -= 28;
ypos  = y;
ypos += 14;

if (mondayFirst == false)
{
g.drawString(sundayName, (int)xpos, (int)ypos);
xpos += xstep;
}

g.drawString(mondayName, (int)xpos, (int)ypos);
xpos += xstep;
g.drawString(tuesdayName, (int)xpos, (int)ypos);
xpos += xstep;
g.drawString(wednesdayName, (int)xpos, (int)ypos);
xpos += xstep;
g.drawString(thursdayName, (int)xpos, (int)ypos);
xpos += xstep;
g.drawString(fridayName, (int)xpos, (int)ypos);
xpos += xstep;
g.drawString(saturdayName, (int)xpos, (int)ypos);

if (mondayFirst == true)
{
xpos += xstep;
g.drawString(sundayName, (int)xpos, (int)ypos);
}
}
/**
 * Draws a bevelled grid below the title band: light lines near each column's left edge, dark lines
 * one pixel left of each boundary, text-colored lines on the boundaries, the same scheme for rows,
 * then the outer border.
 */
void drawGrid(Graphics g)
{
int i = 0;
area = bounds();
float h, w, hstep, xstep;
h = area.height - 1;
w = area.width  - 1;
hstep = (float)(h/8.0);
xstep = (float)(w/7.0);
float xpos, ypos;
xpos = 1;
ypos = hstep;
g.setColor(lightGridColor);
while (xpos < w)
	{g.drawLine((int)xpos, (int)hstep, (int)xpos, (int)h);
	xpos += xstep;
	}
g.setColor(darkGridColor);
xpos = xstep - 1;
while (xpos < w)
	{g.drawLine((int)xpos, (int)hstep, (int)xpos, (int)h);
	xpos += xstep;
	}
g.setColor(lightGridColor);
ypos += 2;
while (ypos < h)
	{g.drawLine(0, (int)ypos, (int)w, (int)ypos);
	// From the third line on, the light row lines fall at n*hstep+1 instead of n*hstep+2.
	if (i == 1) ypos -= 1;
	ypos += hstep;
	i++;
	}
g.setColor(darkGridColor);
ypos = hstep*2  - 1;
while(ypos < h)
	{g.drawLine(0, (int)ypos, (int)w, (int)ypos);
	ypos += hstep;
	}
g.setColor(textColor);
ypos = hstep;
while (ypos < h)
	{g.drawLine(0, (int)ypos, (int)w, (int)ypos);
	ypos += hstep;
	}
// Doubles the lines under the title band and under the weekday header.
g.drawLine(0, (int)(hstep + 1), (int)w, (int)(hstep + 1));
g.drawLine(0, (int)(2*hstep + 1), (int)w, (int)(2*hstep + 1));

g.setColor(textColor);
xpos = xstep;
while (xpos < w)
	{ g.drawLine((int)xpos, (int)hstep, (int)xpos, (int)h);
	xpos += xstep;
	}
g.drawRect(0, 0, area.width - 1, area.height - 1);
}
/**
 * Side effect: leaves the 1-based month in the static displayedMonth, which the month methods
 * return after painting.
 */
void drawMonthTitle(Graphics g)
{
displayedMonth = calendarDate.getMonth();
displayedMonth = displayedMonth + 1;
int year = calendarDate.getYear();

if (displayedMonth == 1)
		monthTitle = januaryName;

if (displayedMonth == 2)
		monthTitle = februaryName;

if (displayedMonth == 3)
	monthTitle = marchName;

if (displayedMonth == 4)
	monthTitle = aprilName;

if (displayedMonth == 5)
	monthTitle = mayName;

if (displayedMonth == 6)
	monthTitle = juneName;

if (displayedMonth == 7)
	monthTitle = julyName;

if (displayedMonth == 8)
	monthTitle = augustName;

if (displayedMonth == 9)
	monthTitle = septemberName;

if (displayedMonth == 10)
	monthTitle = octoberName;

if (displayedMonth == 11)
	monthTitle = novemberName;

if (displayedMonth == 12)
	monthTitle = decemberName;

// Date years count from 1900.
year = year + 1900;
int ypos = 15, xpos = 20;
monthTitle = monthTitle + " " + year;
g.drawString(monthTitle, xpos, ypos);
}

/**
 * Sums per-character widths from the current font metrics; About uses it to size the underline.
 */
private int textWidth(String text, Graphics g)
{
	int width = 0;
	int len = text.length();
	int i;
	FontMetrics fm = g.getFontMetrics();
	for (i = 0;i < len; i++)
	width += fm.charWidth(text.charAt(i));
	return width;
}
/****Flow and action control: *****/

CalendarCanvas(
Applet newApplet, 
String sunday,
String monday,
String tuesday,
String wednesday,
String thursday,
String friday,
String saturday,

String january,
String february,
String march,
String april,
String may,
String june,
String july,
String august,
String september,
String october,
String november,
String december,

Color newTextColor,
Color newDarkGridColor,
Color newLightGridColor,
Color newBackgroundColor,
boolean newMondayFirst)
{
applet = newApplet;

sundayName = sunday;
mondayName= monday  ;
tuesdayName = tuesday;
wednesdayName  = wednesday;
thursdayName = thursday;
fridayName= friday;
saturdayName = saturday;  

januaryName= january;
februaryName = february;
marchName = march;
aprilName = april;
mayName = may; 
juneName = june;
julyName= july;
augustName = august; 
septemberName = september ;
octoberName = october;

novemberName = november;
decemberName = december;

textColor = newTextColor;
darkGridColor = newDarkGridColor;
lightGridColor = newLightGridColor;
backgroundColor = newBackgroundColor;
mondayFirst = newMondayFirst;

// Only the constructor sets todayMonth, todayYear and highlightDay, so the red highlight stays on
// the day of construction. Setting the date to 1 keeps later month changes from rolling over and
// lets drawDays read the first's weekday.
calendarDate = new Date();
todayMonth = calendarDate.getMonth();
todayYear  = calendarDate.getYear();
highlightDay = calendarDate.getDate() + 1;
calendarDate.setDate(1);
displayedMonth = calendarDate.getMonth();
displayedYear = calendarDate.getYear();
// Same 220 by 140 size that minimumSize reports.
resize(220, 140);
}

public Dimension minimumSize() 
{
return new Dimension(220, 140); 
}

public boolean mouseDown(Event e, int x, int y)
   {
	// While the about text shows, any click clears the flag and asks the browser, through the
	// applet context, to show the decoded URL; a malformed URL returns false with the flag already
	// cleared. Other clicks return false, leaving the event unhandled.
	if (aboutRequested)
	{
		aboutRequested = false;
        	URL url;
        	try {url = new URL(decode(""));}
        	catch (MalformedURLException ee)
        	   {return false;}
       	 	applet.getAppletContext().showDocument(url);
		return true;
	}
	else 
	{
		return false;
        }
   }

/**
 * Steps the shown month forward, December (11) rolling to January (0) of the next year, stores it
 * and repaints; like CurrentMonth it returns the 1-based month that drawMonthTitle leaves in
 * displayedMonth.
 */
public int NextMonth()
{
		aboutRequested = false;
/* Changes the displayed month. Called by Lithic */
displayedMonth = calendarDate.getMonth();
displayedYear = calendarDate.getYear();

if (displayedMonth ==11)
	{
	displayedYear +=1;
	displayedMonth = 0;
	}
else displayedMonth += 1;

calendarDate.setYear(displayedYear);
calendarDate.setMonth(displayedMonth);
paint(getGraphics());
return displayedMonth;
}

/**
 * Fills the background, then draws grid, title, header and dates; drawGrid ends on the text color,
 * which the later text drawing uses.
 */
public void paint(Graphics g)
	{
	area = bounds();
	g.setColor(backgroundColor);
	g.fillRect(0, 0, area.width - 1, area.height - 1);
	g.setColor(textColor);
	drawGrid(g);
	drawMonthTitle(g);
	drawWeekdayHeader(g);
	drawDays(g);
	}

/**
 * Steps the shown month back, January (0) wrapping to December (11) of the year before, and
 * returns the 1-based month left by drawMonthTitle during the repaint.
 */
public int PreviousMonth()
{
		aboutRequested = false;
/* Changes the displayed month. Called by Lithic */

displayedMonth = calendarDate.getMonth();
displayedYear = calendarDate.getYear();

if (displayedMonth ==0)
	{
	displayedYear -=1;
	displayedMonth = 11;
	}
else displayedMonth -= 1;

calendarDate.setMonth(displayedMonth);
calendarDate.setYear(displayedYear);
paint(getGraphics());
return displayedMonth;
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
