/*
 * Holds four control points and turns them into the coefficients of one cubic curve per axis, x(t)
 * = A·t³ + B·t² + C·t + D and y(t) = E·t³ + F·t² + G·t + H, which is the expanded cubic Bézier
 * form.
 */
package draderio.glow.hockey.online.clientwifi;

public class Cubic_Splines_Method {

	/** Koeffizienten der Funktionen xt (A-D) und yt (E-H) */
	public float A;
	public float B;
	public float C;
	public float D;

	public float E;
	public float F;
	public float G;
	public float H;

	public float pos1_x = 0;
	public float pos1_y = 0;

	public float pos2_x = 0;
	public float pos2_y = 0;

	public float pos3_x = 0;
	public float pos3_y = 0;

	public float pos4_x = 0;
	public float pos4_y = 0;

	/**
	 * Set all four positions first; t = 0 then gives pos1 (D, H), and t = 1 gives pos4, since
	 * A+B+C+D reduces to pos4_x.
	 */
	public void variablenBerechnen() {
		this.A = (pos4_x - 3.f * pos3_x + 3.f * pos2_x - pos1_x);
		this.B = (3.f * pos3_x - 6.f * pos2_x + 3.f * pos1_x);
		this.C = (3.f * pos2_x - 3.f * pos1_x);
		this.D = (pos1_x);

		this.E = (pos4_y - 3.f * pos3_y + 3.f * pos2_y - pos1_y);
		this.F = (3.f * pos3_y - 6.f * pos2_y + 3.f * pos1_y);
		this.G = (3f * pos2_y - 3f * pos1_y);
		this.H = pos1_y;
	}

}
