package cn.torsalio.cloudstack.context.domain;

/**
 * Application kinds; reordering constants changes their ordinal() values.
 */
public enum AppType {

    WEB,//web 应用类型
    SERVICE,//service 应用类型
    MIX;//混合应用，同时用到web&service

}
