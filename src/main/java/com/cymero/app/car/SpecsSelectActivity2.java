package com.cymero.app.car;

/**
 * 选规格（菜品详情、菜品搜索打开）：the same spec picker as SpecsSelectActivity, under the name these
 * callers start.
 */
public class SpecsSelectActivity2 extends SpecsSelectActivity {
}
