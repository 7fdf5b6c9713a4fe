package plat.szxingfang.com.common_base.bean;

/**
 * The user's search history keywords.
 */
public class HistorySearchBean {

    private String[] keywords;

    public String[] getKeywords() {
        return keywords;
    }
}
