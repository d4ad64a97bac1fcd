/*
 * Loads teams.xml from internal files into a map of teams keyed by code, each with its flag
 * region, and into a list of groups that name team codes. load clears both collections first, so
 * calling it again replaces the data rather than adding to it.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Teams {
	final String fileName = "teams.xml";

	static class Team {
		public String code = null;
		public TextureRegion texFlag = null;
		public Dress dress = new Dress();
	}

	static class Dress {
		TextureRegion tshirt = null;
		TextureRegion shorts = null;
		TextureRegion shoes = null;
	}

	static class Match {
		public String teamA;
		public String teamB;
		public String winner;
	}

	static class Group {
		static final int SIZE = 4;
		public String[] teams = new String[SIZE];
	}

	/**
	 * A TreeMap keeps the codes in sorted order, and a code repeated in the file replaces the
	 * earlier team.
	 */
	public TreeMap<String, Team> teams = new TreeMap<String, Team>();
	public List<Group> groups = new ArrayList<Group>();

	public void load() {
		this.teams.clear();
		groups.clear();

		FileHandle file = Gdx.files.internal(fileName);
		XmlReader xml = new XmlReader();
		XmlReader.Element root;
		try {
			root = xml.parse(file);

			XmlReader.Element node_teams = root.getChildByName("teams");
			Array<XmlReader.Element> children_teams = node_teams
					.getChildrenByName("team");
			for (XmlReader.Element node_team : children_teams) {
				String code = node_team.getAttribute("code");
				String texFlag = node_team.getAttribute("flag");
				Team team = new Team();
				team.code = code;
				team.texFlag = Assets.texAtlasFlags.findRegion(texFlag);
				teams.put(code, team);
				team.dress.tshirt = null;
			}

			XmlReader.Element node_groups = root.getChildByName("groups");
			Array<XmlReader.Element> children_groups = node_groups
					.getChildrenByName("group");
			for (XmlReader.Element node_group : children_groups) {
				Group group = new Group();

				Array<XmlReader.Element> nodes = node_group
						.getChildrenByName("team");
				// Team codes fill the group's fixed array in file order; fewer than SIZE leaves
				// null slots, and more throws ArrayIndexOutOfBoundsException.
				int i = 0;
				for (XmlReader.Element n : nodes) {
					group.teams[i++] = n.getAttribute("code");
				}
				groups.add(group);
			}

		} catch (IOException e) {
			// On a read or parse error the stack trace is printed and load returns, keeping
			// whatever was added so far.
			e.printStackTrace();
		}
	}
}
