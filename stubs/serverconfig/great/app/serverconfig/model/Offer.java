// Stand-in for the remote config library's offer model, whose server can't be had: one offer as
// the server sends it, with how often it was shown and whether it was clicked.
package serverconfig.great.app.serverconfig.model;

public class Offer {
    public String url;
    public String title;
    public String descr;
    public String icon;
    public String btnText;
    public int shownCount;
    public boolean isClicked;

    public int getShownCount() {
        return shownCount;
    }

    public boolean getIsClicked() {
        return isClicked;
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getIcon() {
        return icon;
    }

    public String getBtnText() {
        return btnText;
    }
}
