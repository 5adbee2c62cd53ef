/*
 * Draws text with a run-length bitmap font read from a resource index, or with the platform
 * default font, and wraps text into lines that fit a pixel width. Each glyph is a width byte plus
 * triples of x offset, y offset and run length, and drawChar turns each triple into one line,
 * rotated for orientation 1 or 3 using the static screen size. wrapText strips <b>…<b/> markers
 * into a table of character positions and records each line's start, so drawString and drawChar
 * can colour characters inside a marked range. setGraphics must be called before drawing, and
 * setScreenSize before drawing rotated.
 */
package Font;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class BitmapFont {
  /**
   * Pairs of start (inclusive) and end (exclusive) positions in the tag-stripped text, filled by
   * parseBoldTags; boldRangeCount counts entries, not pairs.
   */
  private int[] boldRanges = new int[200];
  private int styleIndex = 0;
  private int boldRangeCount = 0;
  private boolean styled = false;
  /**
   * Running character position in the stripped text, seeded from styleOffsets by drawString and
   * bumped once per drawn character.
   */
  private int nextStyleChange = 0;
  private int styleColor = 0;
  private int defaultColor = 0;
  private static boolean spacingEnabled = false;
  private static int spacing = 1;
  private boolean packed = false;
  public static boolean useSystemFont = false;
  public static Font systemFont = null;
  public static boolean noHyphen = false;
  /**
   * Start offset of each wrapped line; drawString takes one entry per call via styleIndex, so
   * lines must be drawn in wrap order for colours to line up.
   */
  private int[] styleOffsets = null;
  public static int orientation = 0;
  public static Graphics graphics = null;
  public String charset = null;
  private int fontId = 0;
  /**
   * Per charset character: [0] holds one width byte, [1] the run triples.
   */
  public byte[][][] glyphs;
  public int lineHeight = 0;
  private static int screenWidth;
  private static int screenHeight;

  /**
   * Only orientation 3 reads these, to mirror coordinates across the screen.
   */
  public static void setScreenSize(int width, int height) {
    screenWidth = width;
    screenHeight = height;
  }

  /**
   * A suffix of ' ' or '-' loads "/font<size>.index". Any other character is appended to the file
   * name. '-' also adds 4 pixels of line height.
   */
  public BitmapFont(int size, char suffix) {
    // The system font's height serves as both id and line height, and no resource is read.
    if (useSystemFont) {
      systemFont = Font.getDefaultFont();
      fontId = systemFont.getHeight();
      lineHeight = fontId;
      return;
    }

    fontId = size;
    try {
      InputStream is;
      if ((suffix == ' ') || (suffix == '-')) {
        is = "".getClass().getResourceAsStream("/font" + size + ".index");
      } else {
        is = "".getClass().getResourceAsStream("/font" + size + suffix + ".index");
      }

      DataInputStream dis = new DataInputStream(is);

      // Index layout: UTF charset, packed flag, line height byte, then per character a width byte,
      // a run count and three bytes per run.
      charset = dis.readUTF();
      packed = dis.readBoolean();
      int count = charset.length();
      glyphs = new byte[count][][];
      lineHeight = dis.readByte();
      if (suffix == '-') {
        lineHeight += 4;
      }

      if (!packed) {
        for (int k = 0; k < count; ++k) {
          int width = dis.readByte();
          glyphs[k] = new byte[2][];
          byte[] row1 = new byte[1];
          row1[0] = (byte) width;
          glyphs[k][0] = row1;

          // segment count is stored as an unsigned byte
          int runCount = dis.readByte();
          // Unsigned conversion: a byte of -2 becomes 254, so 762 run bytes are read.
          if (runCount < 0)
            runCount += 256;
          byte[] sequence = new byte[runCount * 3];
          dis.readFully(sequence);
          glyphs[k][1] = sequence;
        }
      }

      dis.close();
      is.close();
      System.gc();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public final void beginStyle(int color) {
    styled = true;
    nextStyleChange = 0;
    styleIndex = 0;
    styleColor = color;
    // The colour current at this call is restored for characters outside every marked range, so
    // graphics must already be set.
    defaultColor = graphics.getColor();
  }

  public final void endStyle() {
    styled = false;
    nextStyleChange = 0;
    styleIndex = 0;
  }

  public static void setGraphics(Graphics g) {
    graphics = g;
  }

  public final void drawString(String text, int x, int y, int anchor) {
    if (text == null) {
      return;
    }

    int width = stringWidth(text);

    // Out of offsets, styling switches off instead of reading past the array.
    if (styled) {
      if (styleOffsets == null) {
        styled = false;
      } else if (styleIndex >= styleOffsets.length) {
        styled = false;
      } else {
        nextStyleChange = styleOffsets[styleIndex];
        styleIndex++;
      }
    }

    // Masks follow the MIDP anchor bits: 1 HCENTER and 8 RIGHT horizontally, 2 VCENTER, 32 BOTTOM
    // and 64 BASELINE vertically. For a 30-pixel string with HCENTER at x=100, drawing starts at
    // 85.
    switch (anchor & 0xD) {
      case 1:
        x -= width / 2;
        break;
      case 8:
        x -= width;
    }
    switch (anchor & 0x72) {
      case 2:
        y -= lineHeight / 2;
        break;
      case 32:
        y -= lineHeight;
        break;
      case 64:
        y -= lineHeight - 2;
      case 4:
    }
    for (int k = 0; k < text.length(); ++k) {
      char c = text.charAt(k);
      // Characters outside the charset are skipped without moving x.
      if (charset.indexOf(c) != -1) {
        int w = charWidth(c);
        drawChar(c, x, y, 0);
        x += w;
      }
    }
  }

  private void drawChar(char ch, int x, int y, int anchor) {
    int index = charset.indexOf(ch);

    if (index == -1)
      return;
    // Colour is chosen per character from its running position, then the position moves on.
    if (styled) {
      if (isBold(nextStyleChange)) {
        graphics.setColor(styleColor);
      } else
        graphics.setColor(defaultColor);
      nextStyleChange += 1;
    }
    int width = charWidth(ch);

    switch (anchor & 0xD) {
      case 1:
        x -= width / 2;
        break;
      case 8:
        x -= width;
    }
    switch (anchor & 0x72) {
      case 2:
        y -= lineHeight / 2;
        break;
      case 32:
        y -= lineHeight;
        break;
      case 64:
        y -= lineHeight - 2;
      case 4:
    }
    // The clip is saved here and set back once every segment is drawn.
    int clipX1 = graphics.getClipX();
    int clipY1 = graphics.getClipY();
    int clipWidth1 = graphics.getClipWidth();
    int clipHeight1 = graphics.getClipHeight();

    if (useSystemFont) {
      graphics.drawChar(ch, x, y, anchor);
      return;
    }
    byte[][] glyph = glyphs[index];
    // each segment is (x offset, y offset, length)
    for (int segmentNum = 0; segmentNum < glyph[1].length / 3; ++segmentNum) {
      byte runX = glyph[1][segmentNum * 3];
      byte runY = glyph[1][segmentNum * 3 + 1];
      int runLength = glyph[1][segmentNum * 3 + 2];
      if (spacingEnabled) {
        runLength += spacing;
      }

      int lengthx = 0;
      int lengthy = 0;
      int startX = 0;
      int startY = 0;

      switch (orientation) {
        default:
          startX = x + runX;
          startY = y + runY;
          lengthx = runLength;
          break;
        case 1:
          startX = y + lineHeight - runY;
          startY = x + runX;
          lengthy = runLength;
          break;
        case 3:
          startX = screenWidth - y - lineHeight + runY;
          startY = screenHeight - x - runX - runLength;
          lengthy = runLength;
      }

      // Segments lying wholly outside the clip rectangle are not drawn.
      if ((clipX1 > startX + lengthx) ||
              (clipY1 > startY + lengthy) ||
              (clipX1 + clipWidth1 < startX) ||
              (clipY1 + clipHeight1 < startY))
        continue;
      graphics.drawLine(startX, startY, startX + lengthx, startY + lengthy);
    }

    graphics.setClip(clipX1, clipY1, clipWidth1, clipHeight1);
  }

  private boolean isBold(int pos) {
    // Linear scan of the pairs; boldRangeCount >> 1 is the number of pairs.
    for (int i = 0; i < boldRangeCount >> 1; ++i) {
      if ((boldRanges[(i << 1)] <= pos) &&
              (boldRanges[((i << 1) + 1)] > pos))
        return true;
    }
    return false;
  }

  public final int stringWidth(String text) {
    int width = 0;
    for (int j = 0; j < text.length(); ++j) {
      width += charWidth(text.charAt(j));
    }
    return width;
  }

  private int charWidth(char ch) {
    if (useSystemFont) {
      return systemFont.charWidth(ch);
    }
    int index;
    // An unknown character is printed to the console and counts as zero width.
    if ((index = charset.indexOf(ch)) == -1) {
      System.out.println(ch + ":" + (int) ch);
      return 0;
    }
    return (spacingEnabled) ? glyphs[index][0][0] + spacing : glyphs[index][0][0];
  }

  /**
   * '^' forces a line break and spaces are soft break points; returns the lines without tags,
   * recording line starts when styling is on.
   */
  public final String[] wrapText(String text, int maxWidth) {
    String str = parseBoldTags(text);

    Vector v = new Vector();
    int start = 0;
    int pos = 0;
    // Records each line's start offset when styled. Each line takes at least one character, so
    // there are never more lines than characters.
    int[] lineStarts = new int[str.length()];
    int lineCount = 0;

    while (pos < str.length()) {
      // skip leading spaces of the line
      start = pos;
      // A caret directly after a skipped space is skipped with it.
      while ((start < str.length()) && (str.charAt(start) == ' ')) {
        start++;
        if (start >= str.length())
          break;
        if (str.charAt(start) == '^')
          start += 1;
      }
      String s;
      int end = findBreak(str, start, maxWidth);

      // end == start means not even the first word fits, so the word is split one character at a
      // time.
      if ((end == start) && (end < str.length()) && (str.charAt(end) != '^')) {
        // no break point fits: split the word, adding a hyphen unless disabled
        s = null;
        int lastFit = end;
        String hyphen = "-";
        if (noHyphen) {
          hyphen = "";
        }
        while (true) {
          if (end >= str.length())
            break;
          // Grows the piece by one character until it plus the hyphen exceeds maxWidth; lastFit is
          // where the next line resumes.
          String candidate = str.substring(start, end) + hyphen;
          if (stringWidth(candidate) > maxWidth)
            break;
          s = candidate;
          lastFit = end;
          end++;
        }
        pos = lastFit;
      } else {
        s = str.substring(start, end);
        int fit;
        // Trims the span back to the longest prefix that fits; pos ends at fit - 1, which is end
        // when the whole span fits.
        for (fit = start; fit <= end; ++fit) {
          String candidate = str.substring(start, fit);
          if (stringWidth(candidate) > maxWidth)
            break;
          s = candidate;
        }
        pos = fit - 1;
      }

      if (styled) {
        lineStarts[lineCount] = start;
        ++lineCount;
      }

      v.addElement(s);
      // The forced-break caret is consumed so it never starts the next line.
      if ((pos < str.length()) && (str.charAt(pos) == '^')) {
        pos += 1;
      }
    }
    String[] lines = new String[v.size()];
    v.copyInto(lines);

    if (styled) {
      styleOffsets = new int[lines.length];
      System.arraycopy(lineStarts, 0, styleOffsets, 0, styleOffsets.length);
    }
    return lines;
  }

  /**
   * Positions are taken after removing each tag, so they index the stripped string: "a<b>bc<b/>d"
   * becomes "abcd" with range [1,3).
   */
  private String parseBoldTags(String text) {
    boldRangeCount = 0;
    String s = text;
    int index;
    while ((index = s.indexOf("<b>")) != -1) {
      s = s.substring(0, index) + s.substring(index + 3);

      boldRanges[boldRangeCount] = index;
      styled = true;
      boldRangeCount += 1;
      index = s.indexOf("<b/>");
      s = s.substring(0, index) + s.substring(index + 4);

      boldRanges[boldRangeCount] = index;
      boldRangeCount += 1;
    }
    return s;
  }

  /**
   * Returns the index to break before: a caret that comes first wins, otherwise the search walks
   * space to space while the prefix stays narrower than maxWidth. With noHyphen set, spaces are
   * not searched at all.
   */
  private int findBreak(String text, int start, int maxWidth) {
    int end = start;

    int caret = text.indexOf('^', start);
    int nextBreak = -1;
    if (!noHyphen) {
      nextBreak = text.indexOf(' ', start);
    }
    if ((caret != -1) && ((caret < nextBreak) || (nextBreak == -1))) {
      end = caret;
    } else if (nextBreak != -1) {
      while (stringWidth(text.substring(start, nextBreak)) < maxWidth) {
        end = nextBreak;

        if ((nextBreak == caret) || (nextBreak == text.length())) {
          return end;
        }
        nextBreak = text.indexOf(' ', nextBreak + 1);

        if ((caret != -1) && ((caret < nextBreak) || (nextBreak == -1))) {
          nextBreak = caret;
        } else
          if (nextBreak != -1)
            continue; else
          nextBreak = text.length();
      }

    } else {
      // No space or caret ahead: take the rest if it fits, else return start to ask the caller to
      // split the word.
      end = text.length();

      if (stringWidth(text.substring(start, end)) > maxWidth)
        end = start;
    }
    return end;
  }

  /**
   * Skips one recorded line start without drawing it, keeping later lines aligned with their
   * offsets.
   */
  public final void advanceStyle() {
    ++styleIndex;
  }
}
