import java.io.IOException;
import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class XRayCanvas extends Canvas implements Runnable {
	// Fields
	/** The midlet. */
	private MIDlet midlet;
	/** Indicate the screen size. */
	private int screenWidth, screenHeight;
	/** Current state. */
	private int state = 0;
	/** Previous state. */
	private int previousState = 0;
	/** Indicate in which font to draw the text. */
	private Font.BitmapFont currentFont = null;
	/** Small font, used for the text page of game. */
	private Font.BitmapFont smallFont = new Font.BitmapFont(11, '-');
	/** Large font, used for the menu items and status text. */
	private Font.BitmapFont largeFont = smallFont;
	/** Title font, used for the title or prompts. */
	private Font.BitmapFont titleFont = new Font.BitmapFont(16, ' ');
	/** Store app version */
	public static String appVersion = "";

	// Menu
	/** Offset of the button image set within buttonImages. */
	private static byte imageSet;
	/** The button images: normal and selected. */
	public static Image[] buttonImages = new Image[2];

	// Skull
	/** The user's Gender. */
	int gender = 0;// 0 for female,1 for male
	/** The heart image. */
	private Image heartImage = null;
	/** The scroll X position. */
	private static int scrollX = 0;
	/** Indicate whether the scroll flag is left or not. */
	private static boolean scrollLeft = true;
	/** Scroll effect of select item. */
	private static int selectScrollX = -1;

	// Splash
	/** Store the logo Y */
	private static int splashY = 0;
	/** Store the logo anchor */
	private static int splashAnchor = Graphics.HCENTER | Graphics.VCENTER;
	/** The random. */
	private Random random = new Random();

	/** Scan phase: -1 while the preparing text flashes, then the steps of the scan. */
	private int phase = 0;
	/** Store the frame count. */
	private int frameCount = 0;
	/** Store the tick count. */
	private int tickCount = 0;
	/** Store the scan offset. */
	private int scanOffset = 0;
	/** Store the jitter X position. */
	private int jitterX = 0;
	/** Store the jitter Y position. */
	private int jitterY = 0;

	// The scan image
	/** The background image of scan page. */
	private Image scanImage = null;

	// Splash
	/** The splash image. */
	private Image splashImage = null;

	private int selectedIndex = 0;
	/** The skull image. */
	private Image skullImage = null;
	/** The background image. */
	private Image menuBackground = null;
	/** The skull icon. */
	private Image skullIcon = null;
	/** The hand icon. */
	private Image handIcon = null;

	/** The start time for displaying the splash screen. */
	private long splashStartTime = 0;
	/** The scanning panel's X position. */
	private int panelX = 0;
	/** The scanning panel's Y position. */
	private int panelY = 0;
	/** The scanning panel's height. */
	private int panelHeight = 0;
	/** Taken from screenWidth when the canvas is created, before the screen size is set. */
	private int scanViewWidth = screenWidth;
	
	// save data related
	/** Store whether has save data. */
	public static boolean hasSaveData = false;

	/* Extra menu items for the X-Get-More feature */
	/** The X-Get-More URL */
	public static String moreGamesUrl = null;
	/** Whether the second splash image has been shown. */
	private static boolean splashShown = false;
	/** Store main menu items */
	public static String[] menuItems = null;
	/** Store main menu line items */
	public static String[][] menuLines = null;
	/** Store main menu actions */
	public static int[] menuActions = null;

	/** Store the game's texts */
	public static ScannerStrings gameData = new ScannerStrings();

	/** Save slot holds the index of the string language that the Midlet is currently set to */
	private int saveSlot = 0;

	// locale related
	/** string arrays declaration for multiple languages */
	public static String[] languageNames =
	{
			"English",
			"Français",
			"Deutsch",
			"Italiano",
			"Português",
			"Español"
	};

	static {
		// language titles and codes, not used at runtime
		String[] languageTitles =
		{
				"Language",
				"Langue",
				"Sprache",
				"Lingua",
				"Idioma",
				"Idioma"
		};

		String[] languageCodes =
		{
				"en",
				"fr",
				"de",
				"it",
				"pt",
				"es"
		};
	}

	/* Menu labels for Get-More feature */
	public static final String[] moreGamesLabels =
	{
			"More Games",
			"Plus de Jeux",
			"Weitere Spiele",
			"Altri Giochi",
			"Mais Jogos",
			"Más Juegos"
	};

	// heart beat effect
	// the heart image level
	private static int heartLevel = 0;
	/** Store the previous level timing, use to show the heart effect.	 */
	private static long heartTimer = 0; // the timer for the image changes
	/** The heart boolean to indicate reverse of inflate	 */
	private static boolean heartReversing = false;
	/**
	 * Play the heart beat effect sound only once time each scanning.
	 */
	private static boolean ambientPlayed = false;

	/** Start time of the current wait, see waitTicks. */
	private long waitStart = 0;
	public static boolean paused; // whether the midlet was paused

	// Text page related
	/**
	 * Indicate whether the text page is scrolling text in instruction of
	 * <code>state</code>.
	 */
	private boolean scrollingText;
	/** Stores the instruction of the <code>state</code>. */
	private String[] textLines = null;
	/** The current scroll position */
	private int scrollLine = 0;
	/** The text area's height */
	private int textAreaHeight = 0;
	private int visibleLines = 0;
	private int repeatTick = 0;

	/**
	 * Indicate the instruction text start to display from <code>scrollPixels</code>
	 * pixels.
	 */
	private int scrollPixels = 0;
	/** The system's start time, use for the instruction page. */
	private long scrollTimer = 0;
	/** Indicate the scrolling speed of the instruction page. */
	private int scrollSpeed = 0;

	// States.
	/** Indicate the splash state. */
	public static final int SPLASH = 1;
	/** Indicate the main menu state. */
	public static final int MAIN_MENU = 2;
	/** Indicate the X-Ray menu state. */
	public static final int XRAY_MENU = 20;
	/** Indicate the X-Ray instruction state. */
	public static final int XRAY_INSTRUCTIONS = 21;
	/** Indicate the legal state. */
	public static final int LEGAL = 22;
	/** Indicate the language state. */
	public static final int LANGUAGE = 23;
	/** Indicate the skull menu state. */
	public static final int SKULL_MENU = 24;
	/** Indicate the X-Ray Scanner on state. */
	public static final int XRAY_SCANNER = 220;
	/** Indicate the Skull Scanner on state. */
	public static final int SKULL_SCANNER = 221;
	/** Indicate the brief introduction of X-Ray. */
	public static final int XRAY_TEXT = 200;
	/** Indicate the skull introduction. */
	public static final int SKULL_TEXT = 201;
	/** Indicate the disclaimer text. */
	public static final int XRAY_DOSE = 210;
	/** Indicate the company's introduction. */
	public static final int COMPANY_TEXT = 211;
	/** Indicate the screen of Get-More site */
	public static final int MORE_GAMES = -99;
	/** Indicate the midlet will be terminated. */
	public static final int EXIT = -1;

	/** Pending request for the player, handled in updateState. */
	private static int pendingCommand = 0;
	/** Start playing background music. */
	private static final int PLAY_BG = 2;
	/** Stop the player. */
	private static final int PAUSE_PLAYER = -1;
	/** Play a single loop of music */
	private static final int PLAY_ONCE = 1;
	private static int pendingArg = 0;
	/** Indicate the current opened player */
	private Player player = null;

	// Constructor
	/**
	 * Construct a new <code>XRayCanvas</code> instance.
	 * @param midlet the midlet object.
	 */
	public XRayCanvas(MIDlet midlet) {
		// initScreen needs the midlet stored first and sets the screen to a fixed 176x208.
		this.midlet = midlet;
		initScreen();
		readAppVersion();
		largeFont = new Font.BitmapFont(12, 'b');
	}

	private void readAppVersion() {
		String version = midlet.getAppProperty("MIDlet-Version");
		if (version != null) {
			appVersion = version;
		}
	}

	/**
	 * Init screen.
	 */
	private void initScreen() {
		setFullScreenMode(true);
		screenWidth = 176;
		screenHeight = 208;
		Font.BitmapFont.setScreenSize(screenWidth, screenHeight);

		// load the skin options here
		loadImage("/BtnBar.png");
		// Each button image is stretched by drawButtonBar from its 26 pixel edges and repeated
		// middle part.
		for (int i = 0; i < buttonImages.length; i++) {
			buttonImages[i] =
					loadImage("/but_" + (i + 1) + ".png");
		}
	}

	/**
	 * Paint the changing screen.
	 * @param g the screen's graphics object.
	 */
	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setClip(0, 0, screenWidth, screenHeight);

		Font.BitmapFont.setGraphics(g);
		switch (state) {
		// splash screen
		case SPLASH:
			drawSplash(g);
			break;
		// main menu "screens"
		case MAIN_MENU:
		case XRAY_MENU:
		case XRAY_INSTRUCTIONS:
		case LEGAL:
		case LANGUAGE:
		case SKULL_MENU:
			drawMenu(g);
			break;
		// text "screens"
		case XRAY_TEXT:
		case SKULL_TEXT:
		case XRAY_DOSE:
		case COMPANY_TEXT:
			drawTextPage(g);
			break;
		// scanning screens
		case XRAY_SCANNER:
		case SKULL_SCANNER:
			drawScanView(g);
			break;
		}
		// draw the status text unless the scan is in its preparing phase
		if (phase != EXIT) {
			drawStatusText(g);
		}
	}

	// Follow functions create marquee effects
	/**
	 * Draw a string clipped to the given area; when it is too wide and
	 * scrolling is on, it moves back and forth like a marquee.
	 */
	private void drawScrollingText(Graphics g, String str, Font.BitmapFont f,
			int left, int top, int right, int bottom, boolean flag, boolean scroll) {
		int scrollMargin = 6;
		int strW = f.stringWidth(str);
		int x = left;
		int y = top;
		// The clip reaches half a line above and below y, so text centred on y is not cut.
		g.setClip(x, y - (bottom >> 1), right - x, bottom + (bottom >> 1));
		int boundaryRight = right;
		if (flag) {
			boundaryRight = right - x;
		}
		// -1 means the selected marquee has not started; it begins at the left edge of the area.
		if (flag && selectScrollX == -1) {
			selectScrollX = left;
		}
		if (strW > boundaryRight && scroll) {
			if (flag) {
				f.drawString(str, selectScrollX, y, Graphics.VCENTER | Graphics.LEFT);
			} else {
				f.drawString(str, scrollX, y, Graphics.VCENTER | Graphics.LEFT);
			}
			if (flag) {
				// The marquee turns around once the string's right end comes within the margin of
				// the area, and again once its start is past the left margin.
				if (selectScrollX <= left - (strW - (boundaryRight - scrollMargin))) {
					scrollLeft = false;

				} else if (selectScrollX > left + scrollMargin) {
					scrollLeft = true;
				}
			} else {
				if (scrollX <= left - (strW - (screenWidth - scrollMargin))) {
					scrollLeft = false;

				} else if (scrollX > left + scrollMargin) {
					scrollLeft = true;
				}

			}

			if (flag) {
				if (scrollLeft) {
					selectScrollX -= 2;
				} else {
					selectScrollX += 2;
				}
			} else {
				if (scrollLeft) {
					scrollX--;
				} else {
					scrollX++;
				}

			}
		} else {

			if (flag) {
				if (strW > boundaryRight) {
					f.drawString(str, left, y, Graphics.VCENTER | Graphics.LEFT);
				} else {
					f.drawString(str, screenWidth >> 1, y,
							Graphics.VCENTER | Graphics.HCENTER);
				}
			} else {
				f.drawString(str, screenWidth >> 1, y,
						Graphics.VCENTER | Graphics.HCENTER);
			}
		}
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	/** Draw the main menu. */
	private void drawMenu(Graphics g) {
		if (menuBackground != null) {
			g.drawImage(menuBackground, screenWidth >> 1, 0, Graphics.HCENTER
					| Graphics.TOP);
		}
		int textX = 30;
		int mainMenuX = 0;
		int mainMenuY = 60;
		int skullIconY = 60;
		if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
				|| state == SKULL_MENU) {
			textX = 60;
		}
		if (screenWidth > 320) {
			textX += (screenWidth - 320) >> 1;
		}

		int color = 0xffffff;
		int leftMenuY = 0;
		currentFont = largeFont;
		if (screenWidth == 240) {
			if (screenHeight <= 268) {
				skullIconY = 82;
				mainMenuY = 82;
				if (state == LANGUAGE) {
					mainMenuY += 16;
				}

			}
			if (state == MAIN_MENU) {
				if (screenHeight <= 268) {
					mainMenuY += 4;
				} else {
					mainMenuY += 10;
				}
			} else if (state == LANGUAGE) {
				mainMenuY -= 10;
			} else if (screenHeight == 320) {
				mainMenuY += 50;
			} else {
				mainMenuY += screenHeight / 10;
			}
			if (screenHeight < 320) {
				if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU) {
					skullIconY -= 12;
				}
			}
		} else if (screenWidth == 176 || screenWidth == 208
				|| screenWidth == 220) {
			if (screenHeight <= 208) {
				if (state == MAIN_MENU) {
					if (screenHeight == 208) {
						mainMenuY += 2;
					}
					if (screenHeight == 200) {
						mainMenuY -= 10;
					}

				} else if (state == LANGUAGE) {
					mainMenuY += 10;
				} else {
					mainMenuY += 20;
				}

				if (screenHeight == 200) {
					if (state == LANGUAGE) {
						mainMenuY -= 10;
					}
					if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
							|| state == SKULL_MENU) {
						skullIconY -= 12;
					}
				}
				if (screenWidth == 220 && screenHeight <= 176) {
					skullIconY = mainMenuY = 60;
					if (screenHeight == 161) {
						skullIconY = mainMenuY = 48;
					}
					if (state == LEGAL) {
						mainMenuY += 20;
					}
					if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
							|| state == SKULL_MENU) {
						skullIconY += 6;
						mainMenuY += 14;

					}
				}
			} else {
				if (state == MAIN_MENU) {
					mainMenuY += 10;
					if (screenHeight == 220 && screenWidth == 220) {
						mainMenuY += 6;
					}
				} else if (state == LANGUAGE) {
					mainMenuY += 10;
				} else {
					mainMenuY += 20;
				}
				if (screenWidth == 220 && screenHeight == 220) {
					if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
							|| state == SKULL_MENU) {
						mainMenuY += 10;
					}
				}
			}

		} else if (screenWidth == 128) {
			if (screenHeight == 160) {
				skullIconY = 44;
				if (state == MAIN_MENU) {
					mainMenuY += 14;
				} else if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU) {
					skullIconY += 2;
					mainMenuY += 30;
				} else {
					mainMenuY += 14;
				}
			} else if (screenHeight <= 149) {
				skullIconY = 44;
				mainMenuY += 10;
			}
			if (screenHeight == 116) {
				skullIconY = 36;
				mainMenuY = 36;
				if (state == LEGAL) {
					mainMenuY += 10;
				}
				if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU) {
					mainMenuY += 1;
				}
			}
		} else if (screenWidth == 320) {
			skullIconY = 80;
			mainMenuY = 80;

			if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {
				mainMenuY += 20;
			}

			if (screenHeight == 213) {
				skullIconY = 56;
				mainMenuY = 56;
				if (state == LEGAL) {
					mainMenuY += 30;
				}
				if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU) {
					skullIconY += 8;
					mainMenuY += 26;
				}
			}

		} else if (screenWidth == 352) {
			skullIconY = 100;
			mainMenuY = 100;
			if (state == LANGUAGE) {
				mainMenuY += 20;
			} else if (state == MAIN_MENU || state == LEGAL) {
				mainMenuY += 40;
			} else if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {
				skullIconY = 120;
				mainMenuY += 70;
			}
		} else if (screenWidth == 360) {
			skullIconY = 116;
			mainMenuY = 116;
			if (state == LANGUAGE) {
				mainMenuY += 20;
			} else if (state == MAIN_MENU || state == LEGAL) {
				mainMenuY += 40;
			} else if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {
				skullIconY = 136;
				mainMenuY += 60;
			}
		} else if (screenWidth == 480) {
			skullIconY = 120;
			mainMenuY = 120;
			if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {
				skullIconY += 10;
				mainMenuY += 40;
			}

			else if (state == LEGAL) {
				mainMenuY += 40;
			}
			if (screenHeight == 536) {
				skullIconY = 200;
				mainMenuY = 200;

				if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU) {
					skullIconY += 10;
					mainMenuY += 40;
				} else if (state == LEGAL) {
					mainMenuY += 40;
				}
			}
		}
		if (screenWidth == 480) {
			if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {
				textX -= 70;
			}
		}
		// Rows are laid out from fixed offsets for each known screen size; other sizes use the
		// default starting row of 60.
		for (int i = 0; i < menuLines.length; i++) {
			color = 0xffffff;
			if (i == selectedIndex) {
				color = 0xff0000;

			}

			g.setColor(color);
			if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {// for skull icon when is in skull and xray menu
				g.setColor(0xffffff);
				// the prompt is left out on some small screens
				if (screenHeight == 260 && screenWidth == 240) {
				} else if (screenHeight == 268 && screenWidth == 240) {
				} else if ((screenWidth == 128 && screenHeight <= 149)) {
				} else if (screenWidth == 220 && screenHeight == 220) {
				} else if (screenWidth == 208 && screenHeight == 208) {
				} else {
					// draw the prompt text of the menu
					String[] lines = null;
					int detailsY = skullIconY;
					if (state == XRAY_MENU) {
						lines = currentFont.wrapText(
								gameData.selectModePrompts[saveSlot], screenWidth);
					} else if (state == XRAY_INSTRUCTIONS) {
						lines = currentFont.wrapText(
								gameData.instructionsPrompts[saveSlot], screenWidth);
					} else if (state == SKULL_MENU) {
						lines = currentFont.wrapText(
								gameData.selectGenderPrompts[saveSlot], screenWidth);
					}
					for (int j = 0; j < lines.length; j++) {
						currentFont.drawString(lines[j], screenWidth >> 1, detailsY,
								Graphics.VCENTER | Graphics.HCENTER);
						if (screenHeight == 160) {
							detailsY += currentFont.lineHeight - 1;
						} else {
							detailsY += currentFont.lineHeight + 2;
						}
					}
				}
				// draw the icon beside the first two items

				g.setColor(color);
				Image pickedIcon = null;
				switch (i) {
				case 0:
					pickedIcon = handIcon;
					break;
				case 1:
					pickedIcon = skullIcon;
					break;
				}
				if (pickedIcon != null) {
					if (screenWidth == 176) {
						if (screenHeight == 200) {
							g.drawImage(pickedIcon, textX - 10,
									mainMenuY + 14, Graphics.RIGHT | Graphics.VCENTER);
							g.drawRect(textX - 10 - pickedIcon.getWidth(),
									mainMenuY + 14 - pickedIcon.getHeight() / 2,
									pickedIcon.getWidth(), pickedIcon.getHeight());
						} else {
							g.drawImage(pickedIcon, textX - 10,
									mainMenuY + 26, Graphics.RIGHT | Graphics.VCENTER);
							g.drawRect(textX - 10 - pickedIcon.getWidth(),
									mainMenuY + 26 - pickedIcon.getHeight() / 2,
									pickedIcon.getWidth(), pickedIcon.getHeight());
						}
					} else if (screenHeight == 128) {
						g.drawImage(pickedIcon, textX - 10,
								mainMenuY + 18, Graphics.RIGHT | Graphics.VCENTER);
						g.drawRect(textX - 10 - pickedIcon.getWidth(),
								mainMenuY + 18 - pickedIcon.getHeight() / 2,
								pickedIcon.getWidth(), pickedIcon.getHeight());
					} else if (screenWidth == 480) {
						g.drawImage(pickedIcon, textX - 10,
								mainMenuY + 20, Graphics.RIGHT | Graphics.VCENTER);
						g.drawRect(textX - 10 - pickedIcon.getWidth(),
								mainMenuY + 20 - pickedIcon.getHeight() / 2,
								pickedIcon.getWidth(), pickedIcon.getHeight());
					} else {
						g.drawImage(pickedIcon, textX - 10,
								mainMenuY + 20, Graphics.RIGHT | Graphics.VCENTER);
						g.drawRect(textX - 10 - pickedIcon.getWidth(),
								mainMenuY + 20 - pickedIcon.getHeight() / 2,
								pickedIcon.getWidth(), pickedIcon.getHeight());
					}
				}
			}
			leftMenuY = mainMenuY;
			mainMenuY += 10;
			// text colours for main menu, legal and language
			if (state == MAIN_MENU || state == LEGAL || state == LANGUAGE) {
				if (screenHeight <= 128) {
					g.setColor(0x16B2EF);
				} else {
					g.setColor(0x000000);
				}
				if (state == LANGUAGE) {
					g.setColor(0x16B2EF);

				}
				if (screenHeight <= 149) {
					g.setColor(0x16B2EF);
				}
				if (selectedIndex == i) {
					g.setColor(0xffffff);
				}
			}

			if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {
				// Wrapped items are moved up by half their extra lines so they stay centred on the
				// row.
				mainMenuY -= (currentFont.lineHeight + 2)
						* (menuLines[i].length - 1) >> 1;// center the wrapped lines of the item
				mainMenuY += 10;
			}
			for (int j = 0; j < menuLines[i].length; j++) {// real draw
				if ((state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU)
						&& (i == menuLines.length - 1 && j == menuLines[i].length - 1)) {
					mainMenuY -= 10;
					if (screenWidth == 240) {
						if (screenHeight <= 268) {
							mainMenuY -= 20;
						}

					}		
					if(screenWidth == 176 && screenHeight <= 208)
						mainMenuY -= 6;
					if(screenWidth == 208){
						mainMenuY -= 6;
					}
					if(screenWidth == 220){
						mainMenuY -= 6;
					}
					if(screenHeight == 200)
						mainMenuY -= 10;
					if(screenHeight == 116)
						mainMenuY -= 2;
					if(screenWidth == 480)
						mainMenuY -= 10;
				}
				if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU) {
					currentFont.drawString(menuLines[i][j], textX,
							mainMenuY, Graphics.VCENTER | Graphics.LEFT);
				} else {
					if (screenHeight > 149 && state != LANGUAGE) {
						drawButtonBar(g, screenWidth >> 1, mainMenuY,
								(screenWidth >> 1) + (screenWidth >> 2), selectedIndex == i);
					}
					if (screenHeight <= 149) {
						drawScrollingText(g, menuLines[i][j], currentFont, 0, mainMenuY,
								screenWidth, currentFont.lineHeight, true, i == selectedIndex);
					} else {
						if (screenWidth >= 480)
							drawScrollingText(g, menuLines[i][j], currentFont, 96, mainMenuY,
									384, currentFont.lineHeight, true, i == selectedIndex);
						else if (screenWidth >= 360)
							drawScrollingText(g, menuLines[i][j], currentFont, 80, mainMenuY,
									278, currentFont.lineHeight, true, i == selectedIndex);
						else if (screenWidth >= 320)
							drawScrollingText(g, menuLines[i][j], currentFont,
									(screenWidth >> 1) - (((screenWidth >> 1) + (screenWidth >> 2)) >> 1)
											+ 26, mainMenuY,
									(screenWidth >> 1) + (screenWidth >> 2)
											+ 14, currentFont.lineHeight, true,
									i == selectedIndex);
						else if (screenWidth > 176) {
							drawScrollingText(g, menuLines[i][j], currentFont,
									(screenWidth >> 1) - (((screenWidth >> 1) + (screenWidth >> 2)) >> 1)
											+ 26, mainMenuY,
									(screenWidth >> 1) + (screenWidth >> 2), currentFont.lineHeight,
									true, i == selectedIndex);
						} else if (screenWidth > 128) {
							drawScrollingText(
									g,
									menuLines[i][j],
									currentFont,
									(screenWidth >> 1) - (((screenWidth >> 1) + (screenWidth >> 2)) >> 1)
											+ 26 - 6, mainMenuY,
									(screenWidth >> 1) + (screenWidth >> 2), currentFont.lineHeight,
									true, i == selectedIndex);
						} else {
							drawScrollingText(
									g,
									menuLines[i][j],
									currentFont,
									(screenWidth >> 1) - (((screenWidth >> 1) + (screenWidth >> 2)) >> 1)
											+ 26 - 10, mainMenuY,
									(screenWidth >> 1) + (screenWidth >> 2), currentFont.lineHeight,
									true, i == selectedIndex);
						}
					}
				}
				mainMenuY = mainMenuY + currentFont.lineHeight + 2;
				if (state != XRAY_MENU && state != XRAY_INSTRUCTIONS
						&& state != SKULL_MENU) {
					if (screenWidth == 240) {
						if (screenHeight <= 268) {
							mainMenuY += 8;
						} else {
							mainMenuY += 10;
						}
					} else if (screenWidth == 176 || screenWidth == 208) {
						mainMenuY += 6;
					} else if (screenWidth == 220) {
						mainMenuY += 5;
					} else {
						if (screenHeight <= 149) {
							mainMenuY = mainMenuY - 6;
						}
					}
					if (screenWidth == 352) {
						mainMenuY += 20;
					}
					if (screenWidth == 360) {
						mainMenuY += 30;
					}
					if (screenWidth == 320) {
						mainMenuY -= 2;
					}
				}
				if ((state == XRAY_MENU || state == XRAY_INSTRUCTIONS
						|| state == SKULL_MENU)) {
					if (screenHeight <= 128) {
						mainMenuY -= 2;
					}
				}
				if (state == LANGUAGE) {
					if (screenWidth == 176 || screenWidth == 208) {
						if (screenHeight <= 208) {
							mainMenuY -= 9;
						} else {
							mainMenuY -= 6;
						}
					} else if (screenWidth == 220) {
						mainMenuY -= 4;
					} else if (screenWidth == 128) {
						if (screenHeight > 149) {
							mainMenuY -= 5;
						} else {
							mainMenuY -= 2;
						}
						if (screenHeight == 128) {
							mainMenuY -= 2;
						}
					}
					if (screenWidth == 240) {
						if (screenHeight <= 268) {
							mainMenuY -= 9;
						} else if (screenHeight < 320) {
							mainMenuY -= 6;
						}
					}
					if (screenWidth == 320) {
						mainMenuY -= 6;
					}
				}
			}
			if ((state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU)) {
				if (screenHeight == 128) {
					// On the item menus each row is spaced by the icon height; handIcon must be
					// loaded for these menus.
					mainMenuY = leftMenuY + handIcon.getHeight() + 4;
				} else if (screenHeight == 116) {
					mainMenuY = leftMenuY + handIcon.getHeight() + 1;
				} else {
					mainMenuY = leftMenuY + handIcon.getHeight() + 10;
				}
			}

			if (screenWidth == 220 && screenHeight <= 176) {
				if (state == MAIN_MENU || state == LANGUAGE) {
					mainMenuY = mainMenuY - 5;
				}
			}
			if (screenHeight == 116) {
				if (state == MAIN_MENU) {
					mainMenuY -= 2;
				}
				if (state == LANGUAGE) {
					mainMenuY -= 3;
				}
			} else if (screenWidth == 480) {
				if (state == LANGUAGE) {
					mainMenuY -= 5;
				}
				if (screenHeight == 536) {
					if (state == MAIN_MENU || state == LANGUAGE
							|| state == LEGAL) {
						mainMenuY += 20;
					}
				}

			}
		}
	}

	/** Draw a button background of the given width centered at x, y. */
	private static void drawButtonBar(Graphics g, int x, int y, int width, boolean selected) {
		final int leftEdge = 26;
		final int rightEdge = 26;
		int iWidth;// the button image's width
		int i;
		int originalClipX = g.getClipX();
		int originalClipY = g.getClipY();
		int originalClipWidth = g.getClipWidth();
		int originalClipHeight = g.getClipHeight();
		int itemPosition;
		if (!selected) {
			itemPosition = 0;// Original image
		} else {
			itemPosition = 1;// Selected image
		}
		itemPosition += imageSet;

		// The width is at least the two edges, 52 pixels.
		if (width < rightEdge + leftEdge) {// set a minimum width
			width = rightEdge + leftEdge;
		}

		// center the button background at x, y
		int buttonX = x - (width >> 1);
		// The button is centred vertically on y using the height of the chosen image.
		int buttonY = y - (buttonImages[itemPosition].getHeight() >> 1);
		iWidth = buttonImages[itemPosition].getWidth();

		// The middle of the image is repeated across the space between the two edges; the last
		// copy is clipped to fit.
		iWidth -= (leftEdge + rightEdge);// Middle part's width
		if (width > leftEdge + rightEdge) {
			int end = buttonX + width - rightEdge;
			for (i = buttonX + leftEdge; i < end; i += iWidth) {// Several drawn center areas
				int drawWidth = iWidth;
				if (i + drawWidth > end)// except the remaining center area
					drawWidth = end - i;
				g.setClip(i, buttonY,
						drawWidth, buttonImages[itemPosition].getHeight());
				g.drawImage(buttonImages[itemPosition], i - leftEdge, buttonY, Graphics.TOP
						| Graphics.LEFT);
			}
		}
		g.setClip(buttonX, buttonY, leftEdge, buttonImages[itemPosition].getHeight());
		g.drawImage(buttonImages[itemPosition], buttonX, buttonY, Graphics.TOP
				| Graphics.LEFT);
		g.setClip(buttonX + width - rightEdge, buttonY, rightEdge,
				buttonImages[itemPosition].getHeight());
		g.drawImage(buttonImages[itemPosition], buttonX + width, buttonY, Graphics.TOP
				| Graphics.RIGHT);

		// The caller's clip is put back so later drawing is not cut off.
		g.setClip(originalClipX, originalClipY, originalClipWidth, originalClipHeight);
	}

	/** Draw the status text at the bottom of the screen. */
	private void drawStatusText(Graphics g) {
		int w = screenWidth;
		int h = screenHeight;
		Font.BitmapFont.setGraphics(g);
		g.setClip(0, 0, w, h);
		g.setColor(0xffffff);
		currentFont = largeFont;
		if (statusLeft != -1) {
			currentFont.drawString(statusTexts[statusLeft], 2, h, Graphics.BOTTOM
					| Graphics.LEFT);
		}
		if (statusRight != -1) {
			currentFont.drawString(statusTexts[statusRight], w - 2, h, Graphics.BOTTOM
					| Graphics.RIGHT);
		}
	}

	/**
	 * Draw the splash screen.
	 * @param g the screen's graphics object.
	 */
	private void drawSplash(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);
		if (splashImage == null) {
			return;
		}
		g.drawImage(splashImage, screenWidth >> 1,
				splashY, splashAnchor);
		if (splashStartTime == 0) {
			splashStartTime = System.currentTimeMillis();
		}
	}

	/**
	 * Draws the scan screen. EXIT doubles as the preparing phase value (-1), so phase == EXIT
	 * means the flashing preparing text is shown instead of the scan image.
	 */
	private void drawScanView(Graphics g) {
		/*
		 * In the preparing phase the flashing text is drawn into an offscreen
		 * image which is drawn rotated; otherwise the scan image is drawn.
		 */
		if (phase == EXIT) {
			// Create the new offscreen image
			Image offScreen = Image.createImage(getHeight(), getWidth());
			Graphics gr = offScreen.getGraphics();
			gr.setColor(0x000000);
			gr.fillRect(0, 0, 320, 240);

			Font.BitmapFont.setGraphics(gr);
			// flash the text: shown for 3 of every 6 ticks
			if (tickCount % 6 < 3) {
				currentFont = titleFont;
				gr.setColor(0xffffff);
				// The offscreen image is rotated 90 degrees when drawn, so its height runs along
				// the screen width; the text block is centred vertically against screenWidth and
				// horizontally against screenHeight.
				int y = (screenWidth - textLines.length * (currentFont.lineHeight + 4)) >> 1;
				for (int i = 0; i < textLines.length; i++) {
					currentFont.drawString(textLines[i], screenHeight >> 1, y,
							Graphics.VCENTER | Graphics.HCENTER);
					y += currentFont.lineHeight + 4;
				}
			}
			// Draw the offscreen image rotated to the screen
			g.drawRegion(offScreen, 0, 0, offScreen.getWidth(), offScreen
					.getHeight(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
			Font.BitmapFont.setGraphics(g);
			return;
		}
		/*
		 * The animation is currently running, so draw the current image to the
		 * screen
		 */
		g.setClip(panelX, panelY, 200, panelHeight);
		if (scanImage != null) {
			g.drawImage(scanImage, panelX - scanOffset + jitterX, panelY
					- ((scanImage.getHeight() - (screenHeight - 20)) >> 1) + jitterY,
					Graphics.TOP | Graphics.LEFT);
		}
		if (state == XRAY_SCANNER)
			g.drawImage(heartImage, panelX - scanOffset + 379 + 22 + jitterX, panelY
					- ((scanImage.getHeight() - (screenHeight - 20)) >> 1) + jitterY + 1 + 68,
					Graphics.TOP | Graphics.LEFT);
	}

	public final void run() {
		// set the first global state
		changeState(SPLASH);
		long startTime, endTime, diff;
		// The loop stops once changeState(EXIT) has run; notifyDestroyed is called only after the
		// loop has ended.
		while (state != EXIT) {
			System.out.println("state is : " + state);
			startTime = System.currentTimeMillis();
			// update the level of the heart beat image
			if (state == XRAY_SCANNER)
				if (System.currentTimeMillis() - heartTimer > 125) {
					// The heart level rises 0, 1, 2 then falls back, one step every 125 ms, so a
					// full beat takes about 500 ms.
					if (!heartReversing) {
						heartLevel++;
					} else {
						heartLevel--;
					}
					if (heartLevel > 2) {
						heartLevel = 2;
						heartReversing = true;
					}
					if (heartLevel < 0) {
						heartLevel = 0;
						heartReversing = false;
					}
					heartTimer = System.currentTimeMillis();
				}
			// hideNotify leaves a scan under the same lock, so never in the middle of an update
			synchronized (this) {
				updateState();
			}
			repaint();
			serviceRepaints();
			// keep each loop at about 80 ms
			endTime = System.currentTimeMillis();
			diff = endTime - startTime;
			try {
				// Each loop takes about 80 ms; a slow frame still sleeps 5 ms so other threads get
				// time.
				if (diff >= 80) {
					Thread.sleep(5);
				} else {
					Thread.sleep(80 - diff);
				}
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
		midlet.notifyDestroyed();
	}

	/** Handle the input at every state, control the animation. */
	private void updateState() {
		// handle the input
		switch (state) {
		// splash state
		case SPLASH:
			updateSplash();
			break;
		case LEGAL:
		case LANGUAGE:
		case XRAY_MENU:
		case XRAY_INSTRUCTIONS:
		case MAIN_MENU:
		case SKULL_MENU:
			// The down,up,select keys for menu
			handleMenuInput();
			break;
		case XRAY_SCANNER:
			updateXray();
			updateHeart();
			break;

		case SKULL_SCANNER:
			updateScan();
			break;
		// the text page
		case XRAY_TEXT:
		case SKULL_TEXT:
		case XRAY_DOSE:
		case COMPANY_TEXT:
			updateTextPage();
			break;
		case MORE_GAMES:
			try {
				// A failed request is only printed; the midlet exits either way.
				midlet.platformRequest(XRayCanvas.moreGamesUrl);
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
			changeState(EXIT);
			break;
		}
		// Each key press is used for one update only; held keys are followed through lastKey
		// instead.
		keyCode = -1;
		// updates the correct state of the player
		if (state != XRAY_SCANNER) {
			// Player requests are not run during the X-ray scan, because updateXray starts the
			// player directly through playTrack; the pending command is then only cleared once
			// another state is reached.
			switch (pendingCommand) {
			case PLAY_BG:
				startBackgroundMusic();
				break;
			case PAUSE_PLAYER:
				stopPlayer();
				break;
			case PLAY_ONCE:
				playOnceMusic();
				break;
			// Value 3 plays the scan music with pendingArg as loop count; setPendingCommand never
			// stores arg, so pendingArg stays 0 unless set elsewhere.
			case 3:
				playMusic(pendingArg);
			}
			pendingCommand = 0;
		}
	}

	/**
	 * Set the pending command.
	 * @param command the pending command.
	 * @param arg not stored.
	 */
	private static void setPendingCommand(int command, int arg) {
		pendingCommand = command;
	}

	/**
	 * Skull scanning state: scans left in steps, then back to the right,
	 * pausing between the steps, and returns to the main menu.
	 **/
	private void updateScan() {
		// to allow the animation to run and the key to interrupt the
		// animation
		switch (keyCode) {
		// right soft key: back to the main menu
		case 2:
			// stop the sound player and change back to the menu
			setPendingCommand(PAUSE_PLAYER, 0);
			changeState(MAIN_MENU);
			phase = 0;
			return;
		default: {
			if (frameCount % 3 == 0) {
				// nextInt() may be negative, so the jitter is in the range -4..4 pixels, picked
				// again every third frame.
				jitterX = random.nextInt() % 5;
				jitterY = random.nextInt() % 5;
			}
			frameCount++;
			int w = screenWidth;
			int imgWidth = scanImage.getWidth();

			switch (phase) {
			case EXIT: // preparing text
				if (waitTicks(40)) {
					// Both scans start the pan from offset imgWidth, so the first steps show the
					// image moving in from the right edge, 7 pixels per tick.
					scanOffset = imgWidth;
					setPendingCommand(PLAY_BG, 0);
				}
				break;
			case 0: // scan to the left
				// scanViewWidth is copied from screenWidth before initScreen runs, so it is 0 and
				// this early return is never taken for a loaded image.
				if (scanViewWidth > scanImage.getWidth()) {
					return;
				} else {
					scanOffset -= 7;
				}
				// First stop, example with a 176 wide screen: imgWidth - 176 - 44 = imgWidth -
				// 220.
				if (scanOffset <= imgWidth - w - (w >> 2)) {
					scanOffset = imgWidth - w - (w >> 2);
					phase++;
					return;
				}
				break;
			case 1:
				tickAndAdvance();
				break;
			case 2: // scan to the left
				if (scanViewWidth > imgWidth) {
					return;
				} else {
					scanOffset -= 7;
				}
				// Second stop, imgWidth - 2.5 screen widths; on a 176 wide screen imgWidth - 440.
				if (scanOffset <= imgWidth - 2 * w - (w >> 1)) {
					scanOffset = imgWidth - 2 * w - (w >> 1);
					phase++;
					return;
				}
				break;
			case 3:
				tickAndAdvance();
				break;
			case 4: // scan to the left
				if (scanViewWidth > imgWidth) {
					return;
				} else {
					scanOffset -= 7;
				}
				// The last leftward stop depends on the image: female stops at half a screen width
				// (88 on 176), male at three quarters (132).
				if (gender == 0) {// female
					if (scanOffset < w - (w >> 1)) {
						scanOffset = w - (w >> 1);
						phase++;
						return;
					}
				} else {// male
					if (scanOffset < w - (w >> 2)) {
						scanOffset = w - (w >> 2);
						phase++;
						return;
					}
				}
				break;
			case 5:
				tickAndAdvance();
				break;
			case 6: // scan back to the right
				scanOffset += 7;

				// The scan returns through the same stops it used on the way left, pausing at
				// each.
				if (scanOffset > imgWidth - 2 * w - (w >> 1)) {
					scanOffset = imgWidth - 2 * w - (w >> 1);
					phase++;
					return;
				}
				break;
			case 7:
				tickAndAdvance();
				break;
			case 8: // scan back to the right
				scanOffset += 7;

				if (scanOffset > imgWidth - w - (w >> 2)) {
					scanOffset = imgWidth - w - (w >> 2);
					phase++;
					return;
				}
				break;
			case 9:
				// After the last pause the music stops and the menu comes back.
				if (tickAndAdvance()) {
					setPendingCommand(PAUSE_PLAYER, 0);
					changeState(MAIN_MENU);
				}
				break;
			}
			return;
		}
		}
	}

	/**
	 * Load the save data.
	 */
	private void loadSaveData() {
		RecordStore r = null;
		try {
			r = RecordStore.openRecordStore("XRAY", false);
			byte[] rms = r.getRecord(1);
			// Only the first byte of record 1 is read, as the language index; any failure leaves
			// saveSlot at 0 and hasSaveData false, so the language menu comes up.
			saveSlot = rms[0];
			hasSaveData = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeStore(r);
		}
	}

	/**
	 * Save the <code>saveSlot</code> to rms.
	 */
	private void saveGame() {
		byte[] rms;
		RecordStore r = null;
		try {
			r = RecordStore.openRecordStore("XRAY", true);
			rms = new byte[] { (byte) saveSlot };
			// The store holds one record: it is added the first time and then overwritten as
			// record 1.
			if (r.getNumRecords() == 0) {
				r.addRecord(rms, 0, rms.length);
			} else {
				r.setRecord(1, rms, 0, rms.length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeStore(r);
		}
	}

	/**
	 * Close a record store that was opened, if any.
	 * @param r the record store, or <code>null</code>.
	 */
	private void closeStore(RecordStore r) {
		try {
			if (r != null) {
				r.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Main Menu Navigation
	 * Go to the corresponding menu, depending on which option was selected.
	 * If the language screen was before, reload all the string resources
	 * and refresh the main menu.
	 */
	private void handleMenuInput() {
		switch (keyCode) {
		// down key
		case 4:
			selectedIndex++;
			// The selection stops at the first and last item and does not wrap.
			if (selectedIndex > menuItems.length - 1) {
				selectedIndex = menuItems.length - 1;
			}
			// On menus with marquee buttons the selected marquee restarts from its left edge.
			if (state != XRAY_MENU && state != XRAY_INSTRUCTIONS && state != SKULL_MENU) {
				selectScrollX = -1;
				scrollLeft = true;
				return;
			}
			break;
		// up key
		case 3:
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = 0;
			}
			if (state != XRAY_MENU && state != XRAY_INSTRUCTIONS && state != SKULL_MENU) {
				selectScrollX = -1;
				scrollLeft = true;
				return;
			}
			break;
		// left soft key or fire key
		case 1:
		case 7:
			if (state != LANGUAGE) {
				// backup the skull selection before changing state
				if (state == SKULL_MENU) {
					// The index chosen in the skull menu is the gender: 0 female, 1 male, as the
					// items are ordered in changeState; Back (2) also gets stored.
					gender = selectedIndex;
					menuBackground = null;
				}
				changeState(menuActions[selectedIndex]);
				return;
			}
			// Update the last saved language option, prior to changing state to return to main menu
			saveSlot = selectedIndex;
			loadTextData();
			// Reload the menu after having set new strings to update the main menu
			changeState(MAIN_MENU);
			break;
		}
	}

	/** Splash state. Just display the image.*/
	private void updateSplash() {
		// splashStartTime is set only by the first paint of the splash, so the timer starts when
		// the image is actually on screen.
		if (splashStartTime == 0) {
			// probably splash screen is still shown, don't update
			return;
		}

		// change to the next state, after the splash screen's timer ticks down
		if (System.currentTimeMillis() - splashStartTime > 4000) {
			if (hasSaveData) {// show the main menu
				changeState(MAIN_MENU);
			} else {// show the language menu
				changeState(LANGUAGE);
			}
		} else if (System.currentTimeMillis() - splashStartTime > 2000) {
			if (!splashShown) {
				// display the second image at the bottom of the screen
				splashY = screenHeight;
				splashAnchor = Graphics.BOTTOM | Graphics.HCENTER;
				splashImage = loadImage("/imgSplash.png");
				repaint();
				serviceRepaints();
				splashShown = true;
			}
		} else if (statusTexts == null) {// the first time when splash is show
			loadSaveData();
			loadTextData();

			String locationString = midlet.getAppProperty("X-Get-More-URL");
			// The value GMGL counts as unset, and the More Games item stays hidden.
			if ((locationString != null) && !(locationString.equals("GMGL"))) {
				moreGamesUrl = locationString;
				System.out.println(moreGamesUrl);
			}

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/** Load the texts based on the select save slot for current language */
	private void loadTextData() {
		try {
			gameData.loadStrings(null);
			statusTexts =
					new String[] {"-", "-", "-", "-", "-", gameData.exitLabels[saveSlot],
							gameData.backLabels[saveSlot]};
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** update the image of the heart beat */
	private void updateHeart() {
		if (heartTimer == 0) {
			heartTimer = System.currentTimeMillis();
		}
		switch (heartLevel) {
		case 0:
			heartImage = loadImage("/heart/3.png");
			break;
		case 1:
			heartImage = loadImage("/heart/2.png");
			break;
		case 2:
			heartImage = loadImage("/heart/1.png");
			break;
		}
	}

	/** Update the x-ray scanning animation. */
	private void updateXray() {
		// to allow the animation to run and the key to interrupt the
		// animation
		switch (keyCode) {
		// right soft key: back to the main menu
		case 2:
			setPendingCommand(PAUSE_PLAYER, 0);
			changeState(MAIN_MENU);
			phase = 0;
			return;

		default: {
			if (frameCount % 3 == 0) {
				jitterX = random.nextInt() % 5;
				jitterY = random.nextInt() % 5;
			}
			frameCount++;
			int w = screenWidth;
			int imgWidth = scanImage.getWidth();
			switch (phase) {
			case EXIT: {
				if (waitTicks(40)) {
					scanOffset = imgWidth;
					setPendingCommand(PLAY_BG, 0);
					playTrack(-1, 0);
				}
				break;
			}
			case 0:// scan to the left
			{
				if (scanViewWidth > imgWidth) {
					return;
				} else {
					scanOffset -= 7;
				}
				// The stop for the heart pause depends on screen width; for 208 the stop is 208 +
				// 104 + 52 = 364.
				if (w == 208 || w == 220) {
					if (scanOffset < w + (w >> 1) + (w >> 2)) {
						scanOffset = w + (w >> 1) + (w >> 2);
						phase++;
						return;
					}
				} else if (w == 240) {
					if (scanOffset < w + 3 * (w >> 1)) {
						scanOffset = w + 3 * (w >> 1);
						phase++;
						return;
					}
				} else if (w == 213) {
					// On a 213 wide screen the stop is negative, -3 * 106 - 53 = -371, so the
					// image pans past its left edge.
					if (scanOffset < -3 * (w >> 1) - (w >> 2)) {
						scanOffset = -3 * (w >> 1) - (w >> 2);
						phase++;
						return;
					}
				} else {
					// The default stop is two screen widths; on 176 that is 352.
					if (scanOffset < w + 2 * (w >> 1)) {
						scanOffset = w + 2 * (w >> 1);
						phase++;
						return;
					}
				}
				break;
			}

			// pause on the heart
			case 1: {
				// The heart beat sound starts once when the pause starts; ambientPlayed is cleared
				// again when waitTicks ends.
				if (!ambientPlayed) {
					try {
						stopPlayer();
						player = null;
						// play the heart beat sound once per pause
						setPendingCommand(PLAY_BG, 0);
						playTrack(-1, 1);
					} catch (Exception e) { /* ignore */
					}
					ambientPlayed = true;
				}
				// After about 4 seconds the scan sound plays again and waitTicks moves to the
				// return pan.
				if (waitTicks(40)) {
					try {
						stopPlayer();
						player = null;
						// close the heart beat sound
						setPendingCommand(PLAY_BG, 0);
						playTrack(-1, 0);
					} catch (Exception e) { /* ignore */
					}
				}

				break;
			}
			// scan back to the right
			case 2: {
				scanOffset += 7;
				// The pan back ends one screen width before the right end of the image.
				if (scanOffset > imgWidth - w) {
					scanOffset = imgWidth - w;
					phase++;
					return;
				}
				break;
			}
			case 3: {
				if (tickAndAdvance()) {
					// closing thread sound
					stopPlayer();
					setPendingCommand(PAUSE_PLAYER, 0);
					changeState(MAIN_MENU);
				}

				break;
			}
			}
		}
		}
	}

	/**
	 * Wait for a number of tick.
	 * @param num the number of tick.
	 * @return <code>true</code> when the wait has ended, otherwise
	 *         <code>false</code>.
	 */
	private boolean waitTicks(int num) {
		if (waitStart == 0) {
			// Starting any wait asks updateState to stop the player on this tick.
			setPendingCommand(PAUSE_PLAYER, 0);
			waitStart = System.currentTimeMillis();
		}
		tickCount++;
		// num is in tenths of a second, not loop ticks: waitTicks(40) lasts just over 4000 ms and
		// waitTicks(8) just over 800 ms, whatever the frame rate.
		if (System.currentTimeMillis() - waitStart > num * 100) {
			waitStart = 0;
			tickCount = 0;
			// Every finished wait moves the scan to its next phase; callers must not advance phase
			// again themselves.
			phase++;
			// Cleared so the heart beat sound can play again at the next pause.
			ambientPlayed = false;
			return true;
		}
		return false;
	}

	/**
	 * If waiting ticks is over, then turn to background music state. Otherwise,
	 * go on waiting ticks.
	 * @return <code>true</code> when the wait has ended, otherwise
	 *         <code>false</code>.
	 */
	private boolean tickAndAdvance() {
		// The pause between scan steps lasts about 800 ms; on completion the looping background
		// music is asked for again.
		boolean atTick = waitTicks(8);
		if (atTick) {
			// start the background music
			setPendingCommand(PLAY_BG, 0);
		}
		return atTick;
	}

	/**
	 * Called when the canvas is hidden. Stop the sound player and leave the scanner.
	 */
	protected final void hideNotify() {
		// Hiding the canvas during a scan stops the sound and goes back to the main menu; phase is
		// always at least -1, so that check always passes.
		if (!paused) {
			paused = true;
			if (state == XRAY_SCANNER || state == SKULL_SCANNER) {
				// Wait for the loop's update to end: it may be using the scan image or making the
				// player. The lock is taken only in a scan, as the splash's update waits for a paint.
				synchronized (this) {
					// return to mainmenu stop the thread
					if (phase >= -1) {
						if (player != null) {
							// turn off sound immediately
							stopPlayer();
							setPendingCommand(PAUSE_PLAYER, 0);
						}
						changeState(MAIN_MENU);
					}
				}
			}
		}
	}

	/** Called when the canvas is shown again. */
	protected final void showNotify() {
		if (paused) {
			paused = false;
		}
	}

	/**
	 * Change the state.
	 * @param newState the new state.
	 */
	private void changeState(int newState) {
		// release any memory used by the last state we were in
		switch (state) {
		case SPLASH:
			splashImage = null;
			break;
		case XRAY_MENU:
			skullIcon = null;
			handIcon = null;
			// The X-ray menu keeps the background and skull when returning to the main menu so
			// they need not be loaded again.
			if (newState != MAIN_MENU) {
				menuBackground = null;
				skullImage = null;
			}
			break;
		case XRAY_INSTRUCTIONS:
		case SKULL_MENU:
			skullIcon = null;
			handIcon = null;
			break;
		// Leaving the language menu for any reason saves saveSlot.
		case LANGUAGE:
			// save the selected language option to rms
			saveGame();
			break;
		case XRAY_SCANNER:
		case SKULL_SCANNER:
			scanImage = null;
			break;
		}

		previousState = state;
		state = newState;

		// A wait left over from the old state must not run into the new one.
		waitStart = 0;
		stopPlayer();
		System.gc();
		setStatusText(-1, -1);
		int i;
		// initialize resources for the new state
		switch (state) {
		case SPLASH:
			splashY = screenHeight >> 1;
			splashAnchor = Graphics.HCENTER | Graphics.VCENTER;
			splashImage = loadImage("/splashdev.png");
			panelHeight = screenHeight - 20;
			panelX = (screenWidth - 200) >> 1;
			// Always 0, since panelHeight is screenHeight - 20; the panel is 200 wide and centred
			// horizontally.
			panelY = (screenHeight - 20 - panelHeight) >> 1;
			break;
		case MAIN_MENU:
		case XRAY_MENU:
		case XRAY_INSTRUCTIONS:
		case LEGAL:
		case LANGUAGE:
		case SKULL_MENU:
			// Load background image
			if (menuBackground == null) {
				menuBackground = loadImage("/imgMenuBG.png");
			}
			if (skullImage == null) {
				skullImage = loadImage("/skull.png");
			}
			// Initialize selected index of main menu
			selectedIndex = 0;

			switch (state) {
			// MAIN_MENU
			case MAIN_MENU:
				// add the Get More menu item only when a URL is set
				if (moreGamesUrl == null) {
					// The Menu Items
					menuItems =
							new String[] {gameData.startLabels[saveSlot],
									gameData.instructionsTitles[saveSlot],
									gameData.languageLabels[saveSlot], gameData.aboutLabels[saveSlot],
									gameData.exitLabels[saveSlot]};
					// The Menu Options
					menuActions = new int[] {XRAY_MENU, XRAY_INSTRUCTIONS, LANGUAGE, LEGAL, EXIT};


				} else {
					// The Menu Items
					menuItems =
							new String[] {gameData.startLabels[saveSlot],
									gameData.instructionsTitles[saveSlot],
									gameData.languageLabels[saveSlot], gameData.aboutLabels[saveSlot],
									moreGamesLabels[saveSlot], gameData.exitLabels[saveSlot]};
					// The Menu Options
					menuActions =
							new int[] {XRAY_MENU, XRAY_INSTRUCTIONS, LANGUAGE, LEGAL, MORE_GAMES, EXIT};
				}
				break;
			// XRAY_MENU
			case XRAY_MENU:
				// The Menu Items
				menuItems =
						new String[] {gameData.xrayMenuLabels[saveSlot],
								gameData.bodyMenuLabels[saveSlot], gameData.backLabels[saveSlot]};
				// The Menu Options
				menuActions = new int[] {XRAY_SCANNER, SKULL_MENU, MAIN_MENU};
				skullIcon = loadImage("/imgSkull.png");
				handIcon = loadImage("/imgHand.png");
				break;
			// XRAY_INSTRUCTIONS
			case XRAY_INSTRUCTIONS:
				menuItems =
						new String[] {gameData.xrayInstructionTitles[saveSlot],
								gameData.bodyInstructionTitles[saveSlot], gameData.backLabels[saveSlot]};
				menuActions = new int[] {XRAY_TEXT, SKULL_TEXT, MAIN_MENU};
				skullIcon = loadImage("/imgSkull.png");
				handIcon = loadImage("/imgHand.png");
				break;
			// LEGAL
			case LEGAL:
				menuItems =
						new String[] {gameData.disclaimerLabels[saveSlot],
								gameData.companyName, gameData.backLabels[saveSlot]};
				menuActions = new int[] {XRAY_DOSE, COMPANY_TEXT, MAIN_MENU};
				break;
			// LANGUAGE
			case LANGUAGE:
				menuItems = languageNames;
				break;
			// SKULL_MENU
			case SKULL_MENU:
				// Menu Items: female first, male second
				menuItems =
						new String[] {gameData.femaleScanLabels[saveSlot],
								gameData.maleScanLabels[saveSlot], gameData.backLabels[saveSlot]};
				// The Menu Options
				menuActions = new int[] {SKULL_SCANNER, SKULL_SCANNER, XRAY_MENU};
				skullIcon = loadImage("/imgSkull.png");
				handIcon = loadImage("/imgFemale.png");
				break;
			}
			break;
		case XRAY_TEXT:
		case SKULL_TEXT:
		case XRAY_DOSE:
		case COMPANY_TEXT:

			menuItems = new String[1];
			// Load the proper instruction text
			switch (state) {
			case XRAY_TEXT:
				menuItems[0] =
						"<b>" + gameData.xrayScannerNames[saveSlot] + "<b/>^^"
								+ gameData.xrayInstructions[saveSlot];
				break;
			case SKULL_TEXT:
				menuItems[0] =
						"<b>" + gameData.bodyScannerNames[saveSlot] + "<b/>^^"
								+ gameData.bodyInstructions[saveSlot];
				break;
			case XRAY_DOSE:
				String versionText = "";

				// only add version to string if it is set
				if (!"".equals(appVersion)) {
					versionText = "^^v" + appVersion;
				}
				menuItems[0] =
						"<b>" + gameData.disclaimerLabels[saveSlot] + "<b/>^^"
								+ gameData.disclaimerText[saveSlot] + versionText;
				break;
			case COMPANY_TEXT:
				menuItems[0] =
						"<b>" + gameData.companyName + "<b/>^^" + gameData.companyWebsite + "^^"
								+ gameData.companyDescriptions[saveSlot];
				break;
			}

			// Text pages wrap one string: the <b> markup and ^ marks are handled by the font.
			// menuItems is then cleared so no menu lines are built.
			textLines = smallFont.wrapText(menuItems[0], screenWidth - 20);
			menuItems = null;
			// Example for a 176x208 screen: 208 - 35 - 56 = 117 pixels of text area.
			textAreaHeight = screenHeight - 35 - 56;
			// adjust the text area height for the smaller phone
			if (screenHeight <= 128) {
				textAreaHeight += 10;
			}
			visibleLines = textAreaHeight / smallFont.lineHeight;
			// Reset scroll position
			scrollLine = 0;
			// Index 6 in statusTexts is the Back label.
			setStatusText(-1, 6);
			break;
		case XRAY_SCANNER:// xray scanning using
		{
			phase = EXIT;
			frameCount = 0;
			tickCount = 0;
			heartImage = loadImage("/heart/3.png");
			heartLevel = 0;
			heartTimer = 0;
			heartReversing = false;

			// loadImage adds the leading slash, so this becomes "/hand/xrayscan.png".
			scanImage = loadImage("hand/xrayscan.png");
			scanImage.getHeight();
			scanOffset = 0;
			textLines =
					titleFont.wrapText(gameData.preparingLabels[saveSlot], screenWidth - 20);
			setStatusText(-1, 6);
			break;
		}
		case SKULL_SCANNER:
			phase = EXIT;
			frameCount = 0;
			tickCount = 0;
			menuBackground = null;
			skullIcon = null;
			handIcon = null;
			scanImage = null;
			if (gender == 0) {// female
				scanImage = loadImage("/skull/femalescan.png");
			} else {// male
				scanImage = loadImage("/skull/malescan.png");
			}
			// The skull scan starts with the 200 wide panel centred on the image; waitTicks then
			// sets the offset to the full image width.
			scanOffset = (scanImage.getWidth() - 200) >> 1;
			scanImage.getHeight();
			textLines =
					titleFont.wrapText(gameData.preparingLabels[saveSlot], screenWidth - 20);
			setStatusText(-1, 6);
			break;
		}

		// Each item is wrapped into lines once per state change; drawMenu reads only menuLines.
		if (menuItems != null) {
			currentFont = largeFont;
			menuLines = new String[menuItems.length][];
			int margin = 30;
			if (state == XRAY_MENU || state == XRAY_INSTRUCTIONS
					|| state == SKULL_MENU) {
				margin = 60;
			}
			for (i = 0; i < menuItems.length; i++) {
				// On screens 176 or wider the legal items stay on one line and scroll as a marquee
				// instead of wrapping.
				if (screenWidth >= 176) {
					if (state == LEGAL) {
						menuLines[i] = new String[] {menuItems[i]};
					} else {
						menuLines[i] =
								currentFont.wrapText(menuItems[i], screenWidth - margin - 5);
					}
				} else if (screenWidth == 128) {
					if (state == XRAY_INSTRUCTIONS || state == SKULL_MENU
							|| state == XRAY_MENU) {
						menuLines[i] =
								currentFont.wrapText(menuItems[i], screenWidth - margin - 10);
					} else {
						menuLines[i] = new String[] {menuItems[i]};
					}
				} else {
					menuLines[i] =
							currentFont.wrapText(menuItems[i], screenWidth - margin - 5);
				}
			}
		}
		selectScrollX = -1;
		scrollX = 0;
		scrollLeft = true;
	}

	/**
	 * Draw the text page.
	 * @param g the screen's graphics object.
	 */
	private void drawTextPage(Graphics g) {

		if (menuBackground != null) {
			g.drawImage(menuBackground, screenWidth >> 1, 0, Graphics.HCENTER
					| Graphics.TOP);
		}

		// canvas area
		currentFont = smallFont;
		int x = 0;
		int y = 0;
		int w = screenWidth;
		int h = textAreaHeight + 10;

		final int top = y + 60;

		// The bar is drawn only when there are more lines than fit; that also keeps the division
		// below from dividing by zero.
		if (visibleLines < textLines.length && !scrollingText) {
			g.setColor(0xffffff);
			int scrollBarX = x + w - 4 - 6;
			int scrollBarH = h - 8 - 3;
			g.drawRect(scrollBarX, top + 1,
					4, scrollBarH);

			scrollBarH -= 4;

			int thumbHeight;// length of the scroll thumb
			if ((thumbHeight = (scrollBarH * visibleLines / textLines.length)) < 5) {
				thumbHeight = 5;
			}
			// Thumb position, example: 20 lines, 10 visible, 100 px track, thumb 50 px; at
			// scrollLine 5 the offset is 5 * 50 / 10 = 25.
			final int thumbOffset = scrollLine * (scrollBarH - thumbHeight)
					/ (textLines.length - visibleLines);

			g.drawLine(scrollBarX + 2, top + 3 + thumbOffset,
					scrollBarX + 2, top + 3 + thumbOffset + thumbHeight);
		}

		// In this part, draw text on screen
		g.setColor(0xffffff);// default_color

		int lineY = top + 2;
		currentFont = smallFont;
		g.setClip(5, top + 2, screenWidth - 9,
				textAreaHeight);

		int lineOffset = 0;
		int extraLines = 0;
		int startLine = 0;
		// compute basic text drawing parameters based on whether we're scrolling with
		// automated scroll or static button actions.
		int offsetX = 8;// default_text_x(static)
		int anchor = Graphics.TOP | Graphics.LEFT;
		if (scrollingText) {
			// for line which automated scroll
			scrollLine = scrollPixels / currentFont.lineHeight;
			lineOffset = scrollPixels % currentFont.lineHeight;
			extraLines = 2;
			offsetX = screenWidth >> 1;// screen_width_half(auto scroll)
			anchor = Graphics.TOP | Graphics.HCENTER;
			if (scrollLine < 0) { // no negative line
				startLine = scrollLine;
			}
		}
		currentFont.beginStyle(0xff0000);
		for (int i = startLine; i < textLines.length
				&& i < scrollLine + visibleLines + extraLines; i++) {
			if (i >= 0) {
				// Lines above the view are not drawn, but they still advance the font style so
				// bold text below stays correct.
				if (i < scrollLine) {
					// lines above the view only advance the style state
					currentFont.advanceStyle();
					continue;
				}
				currentFont.drawString(textLines[i], offsetX, lineY - lineOffset,
						anchor);
			}
			lineY += currentFont.lineHeight;
		}
		currentFont.endStyle();
	}

	/**
	 * Update the text page, press the right soft key to jump to the
	 * previous state. Press key up or key down to control the scroll.
	 */
	private void updateTextPage() {
		if (scrollingText) {
			// allow exit
			if (keyCode == 2) {
				// return to mainmenu
				changeState(MAIN_MENU);
			}

			// have we done all the lines
			if (scrollPixels < textLines.length * smallFont.lineHeight) {
				// first time here
				if (scrollTimer == 0) {
					scrollTimer = System.currentTimeMillis();
					return;
				}

				final long timeNow = System.currentTimeMillis();

				// adjust for actual time spent
				if (timeNow - scrollTimer > 100) { // smooth scroll speed
					scrollPixels += scrollSpeed;
					// The timer moves forward by whole 100 ms steps and keeps the remainder, so
					// the speed does not drift with loop timing.
					scrollTimer = timeNow - (timeNow - scrollTimer - 100);
				}
			} else {
				// start again from below the text area
				scrollPixels = -textAreaHeight;
			}
		} else {
			if (keyCode != -1) {
				switch (keyCode) {
				// right soft key
				case 2:
					changeState(previousState);
					break;
				// up key
				case 3:
					scrollLine--;
					break;
				// down key
				case 4:
					scrollLine++;
					break;
				}

			} else {
				// held key repeats every third tick
				if (repeatTick == 0) {
					switch (lastKey) {
					case 2:
						changeState(previousState);
						break;
					case 3:
						scrollLine--;
						break;
					case 4:
						scrollLine++;
						break;
					}
				}
			}
			if (textLines.length < visibleLines) {
				scrollLine = 0;
			}
			// The clamps run in this order so a short text ends at line 0 and never at a negative
			// index.
			if (scrollLine >= textLines.length - visibleLines) {
				scrollLine = textLines.length - visibleLines;
			}
			if (scrollLine < 0) {
				scrollLine = 0;
			}
			repeatTick++;
			repeatTick %= 3;
		}
	}

	/**
	 * Load the <code>Image</code> from the path.
	 * @param path the path of the image.
	 */
	private Image loadImage(String path) {
		// Every failure returns null and is only logged, so callers must allow for a missing
		// image.
		if (path == null) {
			return null;
		}
		if (!path.startsWith("/")) {
			path = "/" + path;
		}
		try {
			// Read through the MIDlet's own class: MicroEmulator looks a resource name up through its
			// current MIDlet, which it sets only after startApp, while this thread may already be
			// loading the splash.
			return Image.createImage(midlet.getClass().getResourceAsStream(path));
		} catch (Exception e) {
			System.out.println("load image " + path + " failure!");
			logError(e);
			return null;
		}
	}

	/**
	 * Set the indices into statusTexts for the left and right status text,
	 * -1 for none.
	 */
	private void setStatusText(int left, int right) {
		statusLeft = left;
		statusRight = right;
	}

	/** Store the current key code. */
	public int keyCode;
	public int releasedKey;
	/** Store the last pressed key while it is held, used for "key held" scrolling. */
	public int lastKey;

	/** Store the array of status strings. */
	public static String[] statusTexts;
	/**
	 * Left status text position in array.
	 * used for draw text depending on left or right key
	 */
	private int statusLeft = -1;
	/** Used for draw text depending on left or right key. */
	private int statusRight = -1;

	protected boolean useGameActions = true;

	/**
	 * Called when a key is pressed. Set keyCode to the mapped action.
	 * @param key the code of the key pressed.
	 */
	protected final void keyPressed(final int key) {
		try {
			final int actionKey = mapKey(key);
			// A key press that maps to no action does not overwrite one that has not been handled
			// yet.
			if (keyCode == -1 || actionKey != 0) {
				keyCode = actionKey;
				lastKey = actionKey;
			}
		} catch (RuntimeException e) {
			logError(e);
		}
	}

	private void logError(Exception e) {
		e.getClass().getName();
	}

	/**
	 * Keyreleased event for updating actions and buttons.
	 */
	protected final void keyReleased(int key) {
		try {
			final int actionKey = mapKey(key);
			if (releasedKey == -1 || actionKey != 0) {
				releasedKey = actionKey;
				// lastKey is cleared only when the same action is released, so holding a second
				// key keeps its repeat.
				if (lastKey == actionKey) {
					lastKey = -1;
				}
			}
		} catch (RuntimeException e) {
			logError(e);
		}
	}

	/**
	 * Translate a key code into an action: 1 left soft key, 2 right soft key,
	 * 3 up, 4 down, 5 left, 6 right, 7 fire, 8 star, 9 pound, 10-19 number
	 * keys, 20 clear key.
	 * @param keyCode the code of the keyPress.
	 * @return the action of the game.
	 */
	private int mapKey(int keyCode) {
		// soft keys
		if (keyCode == -6 || keyCode == 6) {
			return 1;
		}
		if (keyCode == -8) {
			return 20;
		}
		// 7 is also mapped to the right soft key, in the same way 6 is mapped to the left soft
		// key.
		if (keyCode == -7 || keyCode == 7) {
			return 2;
		}
		int action;
		switch (getGameAction(keyCode)) {
		case UP:
			action = 3;
			break;

		case LEFT:
			action = 5;
			break;

		case RIGHT:
			action = 6;
			break;

		case DOWN:
			action = 4;
			break;

		case FIRE:
			action = 7;
			break;

		// if none of the game actions are found, check the physical keys
		default:
			action = 0;
		}
		if (action == 0) {
			// Keys 2, 4, 5, 6 and 8 act as up, left, fire, right and down when the device reports
			// no game action for them.
			if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
				// map number key to one of the buttons
				action = 10 + (keyCode - KEY_NUM0);
				// keys 2, 4, 5, 6 and 8 act as directions and fire
				switch (action) {
				case 12:
					action = 3;
					break;
				case 14:
					action = 5;
					break;
				case 15:
					action = 7;
					break;
				case 16:
					action = 6;
					break;
				case 18:
					action = 4;
					break;
				}
			} else if (keyCode == KEY_STAR) {
				action = 8;
			} else if (keyCode == KEY_POUND) {
				action = 9;
			}
		}
		// character constants
		int constant = action;
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			constant = 10 + (keyCode - KEY_NUM0);
		} else if (keyCode == KEY_STAR) {
			constant = 8;
		} else if (keyCode == KEY_POUND) {
			constant = 9;
		}
		// With game actions on, number keys give directions; otherwise keys 0 to 9 map to 10 to
		// 19.
		return useGameActions ? action : constant;
	}

	/** Create the player. */
	private void createPlayer(int mode) {
		try {
			// turn off previous player, in case it's still on
			if (player != null) {
				// The old player is only stopped here; closing it is left to stopPlayer.
				player.stop();
			}
			// 0: scan sound, 1: heart beat sound
			if (mode == 0)
				player =
						Manager.createPlayer(
								midlet.getClass().getResourceAsStream("/scan.mid"),
								"audio/midi");
			else if (mode == 1)
				player =
						Manager.createPlayer(
								midlet.getClass().getResourceAsStream("/heartbeat.mid"),
								"audio/midi");

		} catch (IllegalArgumentException e) {
			logError(e);
		} catch (MediaException e) {
			logError(e);
		} catch (IOException e) {
			logError(e);
		} catch (SecurityException e) {
			logError(e);
		}
	}

	/** close player */
	private void closePlayer() {
		try {
			if (player == null) {
				return;
			}
			try {
				if (player != null) {
					// After closing, the reference is cleared so the next play makes a new player.
					player.close();
				}
			} catch (Exception e) {
				logError(e);
			}
			player = null;
		} catch (Exception e) { /* ignore */
		}
	}

	/** Load and Play the x-ray music once. */
	private void playOnceMusic() {
		playMusic(1);
	}

	private void playTrack(int loopCount, int track) {
		try {
			// stopPlayer closes and clears the player, so a new one is always made before
			// starting.
			stopPlayer();
			if (player == null) {
				createPlayer(track);
			}
			if (player != null) {
				// A loop count of -1 loops until the player is stopped.
				player.setLoopCount(loopCount);
				player.start();
			}
		} catch (MediaException e) {
			logError(e);
		}
	}

	/*
	 * Load and Play music
	 * loopCount - how many times to repeat the music
	 */
	private void playMusic(int loopCount) {
		try {
			// turn off previous player, in case it's still on
			stopPlayer();
			if (player == null) {
				createPlayer(0);
			}
			if (player != null) {
				player.setLoopCount(loopCount);
				player.start();
			}
		} catch (MediaException e) {
			logError(e);
		}
	}

	/** Start to play the music. */
	private void startBackgroundMusic() {
		loopBackgroundMusic();
	}

	/** Play the background music in a loop. */
	private void loopBackgroundMusic() {
		playMusic(-1);
	}

	/** Stop the player. */
	private void stopPlayer() {
		if (player == null) {
			return;
		}
		try {
			if (player != null) {
				closePlayer();
			}
		} catch (Exception e) {
			logError(e);
		}
	}
}
