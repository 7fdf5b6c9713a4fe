package plat.szxingfang.com.common_lib.beans;

import java.util.Objects;

public class SpecsBean {
    private String name;
    private String value;
    private String[] values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String[] getValues() {
        return values;
    }

    /** one spec is one name with one value: the buy-now sheet matches a sku's specs against the picked ones as sets */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecsBean)) {
            return false;
        }
        SpecsBean other = (SpecsBean) o;
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
