/*
 * Describes a bone tree from root, where each bone has a parent, children, a point, a rotation and
 * attachments binding a texture region to it with an origin and rotation.
 */
package es.quamerel.joe2d.game.model2d;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class cSkeleton {

	class TexAttach{
		TextureRegion texture = null;
		Bone bone = null;
		Vector2 origin = null;
	    Float rotation;
	}

	class Bone{
		Bone parent = null;
		ArrayList<Bone> children = new ArrayList<Bone>();
		Vector2 point = new Vector2();
	    String code;
	    Float rotation = 0.0f;
	    ArrayList<TexAttach> texAttaches = new ArrayList<TexAttach>();

	    Bone(){
	    }
	};

	Bone root = new Bone();

	List<Vector2> mPoints = new ArrayList<Vector2>();
	List<Float> mRotations = new ArrayList<Float>();
	
	public cSkeleton(){
		
	}
	
	/**
	 * Returns the live root, so changes made through it alter this skeleton.
	 */
	public Bone getRoot(){
		return root;
	}
}
