package plat.szxingfang.com.common_lib.beans;

public class RecommendBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
