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

Color parseHexColor(String colorString,
                Color defaultColor)
{
Color c = defaultColor;
if (colorString == null) return c;
colorString = colorString.toUpperCase();
if (colorString.length() != 6) return c;

String r = colorString.substring(0, 2);
String g = colorString.substring(2, 4);
String b = colorString.substring(4, 6);
int redValue   = hstoi(r);
if ((redValue < 0)||(redValue > 255)) return c;
int greenValue = hstoi(g);
if ((greenValue < 0)||(greenValue > 255)) return c;
int blueValue  = hstoi(b);
if ((blueValue < 0)||(blueValue > 255)) return c;
return new Color(redValue, greenValue, blueValue);
}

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

public int hstoi(String hs)
{
char q;
int decimal = 0;
int len = hs.length();
if (len == 0) return 0;
for (int i = 0; i < len;  i++)
	{
	q = hs.charAt(i);
	if (isHexDigit(q))
	decimal = decimal*16 + hexDigitValue(q);
	}
String s = "";
s += decimal;
return decimal;
}

public void init()
{
setLayout(new FlowLayout(FlowLayout.CENTER));

String ca = getParameter(decode(""));
String cb = getParameter(decode(""));
String cc = getParameter(decode(""));
String cd = getParameter(decode(""));
String ce = getParameter(decode(""));
String cf = getParameter(decode(""));
String cg = getParameter(decode(""));

String ch = getParameter(decode(""));
String ci = getParameter(decode(""));
String cj = getParameter(decode(""));
String ck = getParameter(decode(""));
String cl = getParameter(decode(""));
String cm = getParameter(decode(""));
String cn = getParameter(decode(""));
String co = getParameter(decode(""));
String cp = getParameter(decode(""));
String cq = getParameter(decode(""));
String cr = getParameter(decode(""));
String cs = getParameter(decode(""));

String cqa = getParameter(decode(""));
String cqb = getParameter(decode(""));
String cqc = getParameter(decode(""));
String cqd = getParameter(decode(""));
String cqe = getParameter(decode(""));
String cqf = getParameter(decode(""));
String cqg = getParameter(decode(""));
String cqh = getParameter(decode(""));
String cqi = getParameter(decode(""));
String cqj = getParameter(decode(""));
String cqk = getParameter(decode(""));
String cql = getParameter(decode(""));

Color ct = parseHexColor
(getParameter(decode("")),
	Color.white);
Color cu = parseHexColor
(getParameter(decode("")), 
	Color.black);
Color cv = parseHexColor
(getParameter(decode("")), 
	Color.white);
Color cw = parseHexColor
(getParameter(decode("")), 
	Color.white);
Color cx = parseHexColor
(getParameter(decode("")), 
	Color.white);
boolean cy;
String cz_ = decode("");
String cz = getParameter(decode(""));

if ((cz != null) && (cz.compareTo(cz_) == 0)) cy = true;
else cy = false;

sceneCanvas = 
new MonthSceneCanvas (
	this,
	cqa,
	cqb,
	cqc,
	cqd,
	cqe,
	cqf,
	cqg,
	cqh,
	cqi,
	cqj,
	cqk,
	cql
	);

calendarCanvas =
new CalendarCanvas
(this,
 	ca,
 	cb,
 	cc,
 	cd,
  	ce,
 	cf,
 	cg,

 	ch,
 	ci,
 	cj,
 	ck,
 	cl,
 	cm,
 	cn,
 	co,
 	cp,
 	cq,
 	cr,
 	cs,
	cu, 
	cv,
	cx,
	cw,
	cy);

String cst =
getParameter(decode(""));
if (cst == null ) cst = 
decode("");

aboutButton =
new Button(cst);

String ctt =
getParameter(decode(""));
if (ctt == null ) ctt =
decode("");

previousMonthButton =
new Button(ctt);

String cut =
getParameter(decode(""));
if (cut == null ) cut =
decode("");

currentMonthButton =
new Button(cut);

String cvt =
getParameter(decode(""));
if (cvt == null ) cvt =
decode("");

nextMonthButton =
new Button(cvt);

setBackground(ct);
add(sceneCanvas);
add(calendarCanvas);
add(aboutButton);
add(previousMonthButton);
add(currentMonthButton);
add(nextMonthButton);
}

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
