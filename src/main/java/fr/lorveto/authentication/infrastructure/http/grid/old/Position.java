/*
 * Binds the grid service's JSON object of ten position strings through Jackson getter and setter
 * pairs. Keys the class does not declare are ignored rather than failing the parse. @Keep stops
 * code shrinking from renaming or removing the members that Jackson finds by name.
 */
package fr.lorveto.authentication.infrastructure.http.grid.old;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The ten sound positions of the accessible grid, as the grid service sends them (pos1 to pos10);
 * PasswordGridRepository reads them in that order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class Position {

	/**
	 * A key missing from the JSON leaves its field null. A reader must therefore handle null for
	 * any of the ten positions.
	 */
	private String pos1;
	private String pos2;
	private String pos3;
	private String pos4;
	private String pos5;
	private String pos6;
	private String pos7;
	private String pos8;
	private String pos9;
	private String pos10;

	/**
	 * Each getter and setter name yields the JSON key pos1 to pos10, so renaming one changes which
	 * key it binds.
	 */
	public String getPos1() { return pos1; }
	public void setPos1(String pos1) { this.pos1 = pos1; }
	public String getPos2() { return pos2; }
	public void setPos2(String pos2) { this.pos2 = pos2; }
	public String getPos3() { return pos3; }
	public void setPos3(String pos3) { this.pos3 = pos3; }
	public String getPos4() { return pos4; }
	public void setPos4(String pos4) { this.pos4 = pos4; }
	public String getPos5() { return pos5; }
	public void setPos5(String pos5) { this.pos5 = pos5; }
	public String getPos6() { return pos6; }
	public void setPos6(String pos6) { this.pos6 = pos6; }
	public String getPos7() { return pos7; }
	public void setPos7(String pos7) { this.pos7 = pos7; }
	public String getPos8() { return pos8; }
	public void setPos8(String pos8) { this.pos8 = pos8; }
	public String getPos9() { return pos9; }
	public void setPos9(String pos9) { this.pos9 = pos9; }
	public String getPos10() { return pos10; }
	public void setPos10(String pos10) { this.pos10 = pos10; }
}
