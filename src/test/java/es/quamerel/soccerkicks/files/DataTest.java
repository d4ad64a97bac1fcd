/*
 * Checks Teams against the real teams.xml and atlas description files, and that Settings
 * round-trips the level through a local file. Gdx.files is mocked to point at the asset folder or
 * at a temporary folder.
 */
package es.quamerel.soccerkicks.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class DataTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Parses an atlas description file only, without loading textures, and collects its region
	 * names.
	 */
	private static Set<String> regionNames(String atlas) {
		FileHandle assets = new FileHandle(new File("src/main/assets"));
		Set<String> names = new HashSet<String>();
		for (TextureAtlas.TextureAtlasData.Region region : new TextureAtlas.TextureAtlasData(assets.child(atlas), assets, false).getRegions()) {
			names.add(region.name);
		}
		return names;
	}

	@Test
	public void teamsLoadEightGroupsOfFourWithTheirFlagsAndKits() {
		Gdx.files = mock(Files.class);
		when(Gdx.files.internal("teams.xml")).thenReturn(new FileHandle(new File("src/main/assets/teams.xml")));
		Set<String> flags = regionNames("texturesFlags.txt");
		Assets.texAtlasFlags = mock(TextureAtlas.class);
		// The flags atlas mock returns a region only for names present in the real flags atlas and
		// null otherwise, so a flag missing from the atlas leaves texFlag null.
		when(Assets.texAtlasFlags.findRegion(anyString())).thenAnswer(
				call -> flags.contains(call.getArgument(0)) ? mock(TextureAtlas.AtlasRegion.class) : null);
		Teams teams = new Teams();
		// Loading twice must still give 32 teams and 8 groups, so a second load adds no
		// duplicates.
		teams.load();
		teams.load();

		assertEquals(32, teams.teams.size());
		assertEquals(8, teams.groups.size());
		Set<String> player = regionNames("texturesPlayer.txt");
		for (Teams.Group group : teams.groups) {
			for (String code : group.teams) {
				assertNotNull(code, teams.teams.get(code).texFlag);
				// Each team code needs a shirt, front shorts and both side shorts in the player
				// atlas.
				for (String part : new String[] { "Tshirt" + code + "1", "ShortsFront" + code, "ShortsLeft" + code, "ShortsRight" + code }) {
					assertTrue(part, player.contains(part));
				}
			}
		}
	}

	@Test
	public void settingsSaveTheLevelAndLoadItBack() throws Exception {
		Gdx.files = mock(Files.class);
		// The settings file goes to the temporary folder, so saving does not touch the working
		// directory.
		when(Gdx.files.local(".fairybubbles")).thenReturn(new FileHandle(new File(folder.getRoot(), ".fairybubbles")));
		Settings.level = 7;
		Settings.save();
		// The level is reset before loading, which shows that the 7 comes from the file.
		Settings.level = 0;
		Settings.load();
		assertEquals(7, Settings.level);
	}
}
