/*
 * Holds the target points, country code and both flag regions that PlayScreen reads.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PlayInfo {
    public int           points;
    public String        codeCountry = null;
    public TextureRegion texTeamA    = null;
    public TextureRegion texTeamB    = null;
}
