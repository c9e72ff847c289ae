/*
 * Tests the calendar applet by starting it in a real AppletFrame whose showDocument and getImage
 * are overridden to record the URLs the applet asks for. Each test starts the applet with one
 * name=value argument and waits for AWT to go idle. It then fires button actions directly and
 * paints the calendar canvas into a Mockito Graphics to check which strings, colours and positions
 * were drawn. CalendarCanvas.displayedMonth is static, so each test reads it only after its own
 * clicks. The frame is disposed after every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Robot;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.MockedConstruction;

public class CalendarAppletTest
{
AppletFrame host;
/**
 * Stays null unless the applet calls showDocument(URL).
 */
URL shownDocument;
URL loadedImage;

lithiccalendar start(String argument) throws Exception
{
host = new AppletFrame(new String[] {argument})
	{
	public void showDocument(URL url) { shownDocument = url; }
	// Still loads through the toolkit, so the applet receives a real image while the URL is
	// recorded.
	public Image getImage(URL url) { loadedImage = url; return super.getImage(url); }
	};
// Waits until the AWT event queue is empty, so the painting and layout started by setVisible
// finish before any assertion.
new Robot().waitForIdle();
return host.applet;
}

@After
public void close()
{
// host is null in tests that never call start, such as the colour parsing test.
if (host != null) host.frame.dispose();
}

void click(Button button)
{
// Calls action synchronously with the button as the event target, so its effect is visible as soon
// as click returns.
host.applet.action(new Event(button, Event.ACTION_EVENT, null), null);
}

Graphics paintCalendar()
{
Graphics g = mock(Graphics.class);
host.applet.calendarCanvas.paint(g);
return g;
}

/* The day alone is drawn in red, and the text colour comes back after it. */
void assertDrawnInRed(Graphics g, int day)
{
InOrder order = inOrder(g);
order.verify(g).setColor(Color.red);
order.verify(g).drawString(eq("" + day), anyInt(), anyInt());
order.verify(g).setColor(Color.black);
}

/* The column, 0 to 6, in which the day number "1" was drawn. */
int columnOfFirst(Graphics g)
{
ArgumentCaptor<Integer> x = ArgumentCaptor.forClass(Integer.class);
verify(g).drawString(eq("1"), x.capture(), anyInt());
// Takes day columns as starting at x = 7 and 219/7 ≈ 31.3 pixels wide; x = 101 gives 94 / 31.3 ≈
// 3.0, which is column 3.
return Math.round((x.getValue() - 7) / (219f / 7));
}

/* The highest day number painted for the month, pinned by going to it from the month before. */
int daysShown(int year, int month)
{
// Year is offset by 1900 and month counts from 0, so month - 2 is the month before;
// daysShown(2027, 1) gives month -1, which Date rolls to December 2026.
host.applet.calendarCanvas.calendarDate = new Date(year - 1900, month - 2, 1);
click(host.applet.nextMonthButton);
ArgumentCaptor<String> drawn = ArgumentCaptor.forClass(String.class);
verify(paintCalendar(), atLeastOnce()).drawString(drawn.capture(), anyInt(), anyInt());
int days = 0;
for (String s : drawn.getAllValues())
	if (s.matches("\\d+")) days = Math.max(days, Integer.parseInt(s));
return days;
}

@Test
public void startShowsTodaysMonthWithTodayInRed() throws Exception
{
Calendar today = Calendar.getInstance();
start("=");
Graphics g = paintCalendar();
// displayedMonth counts from 1, Calendar.MONTH from 0.
assertEquals(today.get(Calendar.MONTH) + 1, CalendarCanvas.displayedMonth);
verify(g).drawString(" " + today.get(Calendar.YEAR), 20, 15);
assertDrawnInRed(g, today.get(Calendar.DAY_OF_MONTH));
today.set(Calendar.DAY_OF_MONTH, 1);
// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 puts Monday in column 0 and
// Sunday in column 6.
assertEquals((today.get(Calendar.DAY_OF_WEEK) + 5) % 7, columnOfFirst(g));
}

@Test
public void startWithAnotherValuePutsSundayFirst() throws Exception
{
Calendar first = Calendar.getInstance();
first.set(Calendar.DAY_OF_MONTH, 1);
start("=Xy");
// With "Xy" as the value, Sunday (1) maps to column 0.
assertEquals(first.get(Calendar.DAY_OF_WEEK) - 1, columnOfFirst(paintCalendar()));
}

@Test
public void nextMonthGoesFromDecember2026ToJanuary2027AndItsScene() throws Exception
{
CalendarCanvas calendar = start("=Xy").calendarCanvas;
// 1 December 2026.
calendar.calendarDate = new Date(126, 11, 1);
loadedImage = null;
click(host.applet.nextMonthButton);
verify(paintCalendar()).drawString("Xy 2027", 20, 15);
assertEquals(1, CalendarCanvas.displayedMonth);
// The scene image is requested under the parameter's value, "Xy", after the month changes.
assertTrue(loadedImage.toString().endsWith("/Xy"));
}

@Test
public void monthButtonsFromThe31stGoToTheNextAndPreviousMonthAndKeepTodaysMark() throws Exception
{
long march31 = new Date(127, 2, 31, 12, 0).getTime();
// Each Date built inside the block keeps real behaviour but is set to 31 March 2027, so the
// applet's today is fixed; Dates made after the block read the real clock.
try (MockedConstruction<Date> clock = mockConstruction(Date.class,
	withSettings().defaultAnswer(CALLS_REAL_METHODS),
	(date, context) -> date.setTime(march31)))
	{
	start("=");
	}
click(host.applet.previousMonthButton);
// From 31 March, the previous month is February, not a March date rolled over from 31 February.
assertEquals(2, CalendarCanvas.displayedMonth);
click(host.applet.nextMonthButton);
click(host.applet.nextMonthButton);
assertEquals(4, CalendarCanvas.displayedMonth);
click(host.applet.previousMonthButton);
// Back in March, day 31 is still marked as today.
assertDrawnInRed(paintCalendar(), 31);
}

@Test
public void startWithoutParametersKeepsTheDefaultsAndPaintsNoScene() throws Exception
{
// "" has no '=', so no parameter is set.
lithiccalendar applet = start("");
assertEquals(Color.white, applet.getBackground());
assertFalse(applet.calendarCanvas.mondayFirst);
Graphics g = mock(Graphics.class);
applet.sceneCanvas.paint(g);
// With no scene parameter, the image drawn is null, at 220 by 140.
verify(g).drawImage(null, 0, 0, 220, 140, applet.sceneCanvas);
}

@Test
public void previousMonthGoesFromJanuary2027ToDecember2026() throws Exception
{
CalendarCanvas calendar = start("=Xy").calendarCanvas;
calendar.calendarDate = new Date(127, 0, 1);
click(host.applet.previousMonthButton);
verify(paintCalendar()).drawString("Xy 2026", 20, 15);
assertEquals(12, CalendarCanvas.displayedMonth);
}

@Test
public void currentMonthComesBackToToday() throws Exception
{
Date today = new Date();
CalendarCanvas calendar = start("=").calendarCanvas;
click(host.applet.nextMonthButton);
click(host.applet.currentMonthButton);
// Both sides use Date's forms, month from 0 and year minus 1900, so they compare directly.
assertEquals(today.getMonth(), calendar.calendarDate.getMonth());
assertEquals(today.getYear(), calendar.calendarDate.getYear());
}

@Test
public void aboutHidesItsLinkUntilAMonthButton() throws Exception
{
CalendarCanvas calendar = start("=").calendarCanvas;
click(host.applet.aboutButton);
assertTrue(calendar.aboutRequested);
// While about is requested, a mouse press is not handled and no document is shown.
assertFalse(calendar.mouseDown(new Event(calendar, Event.MOUSE_DOWN, null), 10, 10));
assertNull(shownDocument);
click(host.applet.aboutButton);
click(host.applet.nextMonthButton);
assertFalse(calendar.aboutRequested);
}

@Test
public void monthSceneGivesTheNthNameForMonthN() throws Exception
{
start("=");
// The twelve names follow the applet; getSceneFile(n) is checked to return the nth, counting from
// 1.
MonthSceneCanvas scene = new MonthSceneCanvas(host.applet,
	"m1", "m2", "m3", "m4", "m5", "m6", "m7", "m8", "m9", "m10", "m11", "m12");
for (int month = 1; month <= 12; month++)
	assertEquals("m" + month, scene.getSceneFile(month));
}

@Test
public void parseHexColorReadsSixHexDigitsInEitherCase()
{
lithiccalendar applet = new lithiccalendar();
assertEquals(new Color(255, 128, 0), applet.parseHexColor("FF8000", Color.white));
assertEquals(new Color(255, 128, 0), applet.parseHexColor("ff8000", Color.white));
// A three-digit form is not read; the fallback colour is returned.
assertEquals(Color.white, applet.parseHexColor("F80", Color.white));
}

@Test
public void daysOfAMonthFollowLeapYearsAndThirtyDayMonths() throws Exception
{
start("=");
// 2028 is a leap year and 2027 is not.
assertEquals(29, daysShown(2028, 2));
assertEquals(28, daysShown(2027, 2));
for (int month : new int[] {4, 6, 9, 11})
	assertEquals(30, daysShown(2027, month));
assertEquals(31, daysShown(2027, 1));
}
}
