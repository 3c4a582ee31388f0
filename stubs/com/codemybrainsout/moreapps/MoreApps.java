// Stands in for the maker's more-apps entry, written from its callers: one child of the
// database's more_apps node, a name and a link, filled by DataSnapshot.getValue.
package com.codemybrainsout.moreapps;

public class MoreApps {
    private String name;
    private String link;

    public MoreApps() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
