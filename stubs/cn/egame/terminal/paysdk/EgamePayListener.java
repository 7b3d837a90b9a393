package cn.egame.terminal.paysdk;

/** Stand-in for egame billing's answer to an order (billing is not rebuilt here). */
public interface EgamePayListener {

	void paySuccess(String payInfo);

	void payFailed(String payInfo, int errorInt);

	void payCancel(String payInfo);
}
