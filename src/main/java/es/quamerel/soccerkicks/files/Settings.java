/*
 * Holds static game settings and persists only level, writing it to a local file as one decimal
 * line.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.Scanner;

public class Settings {
		
		public static boolean isSoundEnabled = true;
		public static int[] highScores = new int[12];
		public static int level = 0;
		public static int mode = 0;
		
		private static String fileName = ".fairybubbles";
		
		public static void load() {
			FileHandle file = Gdx.files.local(fileName);
			if (file.exists()) {
				Scanner sc = new Scanner(file.read());
				// Parses each line as an integer, so the last line wins; a line that is not a
				// number throws NumberFormatException.
				while (sc.hasNext()) {
					String line = sc.nextLine();
					level = Integer.parseInt(line);
				}
				sc.close();
			}
		}
		
		public static void save() {
			FileHandle file = Gdx.files.local(fileName);
			// false makes the write overwrite the file rather than append to it.
			file.writeString(String.format("%d\n", level), false);
		}
}
