package plat.szxingfang.com;

/**
 * DataBinding触发类
 */
public class DataBindingTriggerClass {
}
