/*
 * Around advice that wraps every method annotated with LogAspect or ExeTimeAspect, tags each call
 * with a 36-digit random id, and measures its wall-clock time in milliseconds. It writes a start
 * line and an end line through the subclass's info method. The log advice also records the
 * arguments and the result. The timing advice records only the method name and the elapsed time.
 */
package com.hc.support.spring.aspect;

import org.apache.commons.lang3.RandomStringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * @description 基础抽象
 */
@Aspect
public abstract class BaseAspect {

	/**
	 * Aspect之aop日志方法
	 */
	@Around("@annotation(com.hc.support.spring.aspect.annotation.LogAspect)")
	public Object logProcess(ProceedingJoinPoint jp) throws Throwable{
		//标识随机数
		String randomNumeric = RandomStringUtils.randomNumeric(36);
		//计时,开始时间
		long startTime = System.currentTimeMillis();
		//获取目标类、方法信息
		String methodInfo = jp.getTarget().getClass().getSimpleName() + "." + jp.getSignature().getName();
		//获取请求参数
		Object args = jp.getArgs();
		//入参日志 log
		info("log aspect start,randomNumeric:{},methodInfo:{},args:{}", randomNumeric, methodInfo, args);

		// If the target throws, the end line is never logged and the exception propagates
		// unchanged.
		Object rvt = jp.proceed();

		//结束时间
		long time = System.currentTimeMillis()-startTime;
		//结果日志
		info("log aspect end,randomNumeric:{},methodInfo:{},spendTime:{},args:{},result:{}", randomNumeric, methodInfo, time, args, rvt);

		// The target's result is returned untouched, so callers see no difference.
		return rvt;
	}


	/**
	 * Aspect之aop计算方法执行时间
	 */
	@Around("@annotation(com.hc.support.spring.aspect.annotation.ExeTimeAspect)")
	public Object exeTimeProcess(ProceedingJoinPoint jp) throws Throwable{
		//标识随机数
		String randomNumeric = RandomStringUtils.randomNumeric(36);
		//计时,开始时间
		long startTime = System.currentTimeMillis();
		//获取目标类、方法信息
		String methodInfo = jp.getTarget().getClass().getSimpleName() + "." + jp.getSignature().getName();
		//开始日志
		info("executed time aspect start,randomNumeric:{},methodInfo:{}", randomNumeric, methodInfo);

		// As in logProcess, a thrown exception skips the end log.
		Object rvt = jp.proceed();

		//结束时间
		long time = System.currentTimeMillis()-startTime;
		//结果日志
		info("executed time aspect end,randomNumeric:{},methodInfo:{},spendTime:{}", randomNumeric, methodInfo, time);

		return rvt;
	}


	/**
	 * Both advice methods send every line here, so the subclass decides the logger and level.
	 */
	protected abstract void info(String format, Object... arguments);

	protected abstract void debug(String format, Object... arguments);

	protected abstract void error(String format, Object... arguments);

}
