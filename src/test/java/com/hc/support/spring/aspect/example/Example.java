/*
 * Shows how callers wire BaseAspect: an SLF4J subclass forwards each log level to a logger, and
 * Calculator carries the two annotations. main builds a context from the auto-proxy config, the
 * aspect and the bean, then calls both methods through the proxied bean.
 */
package com.hc.support.spring.aspect.example;

import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

import com.hc.support.spring.aspect.BaseAspect;
import com.hc.support.spring.aspect.annotation.ExeTimeAspect;
import com.hc.support.spring.aspect.annotation.LogAspect;

/**
 * @description 调用方示例
 */
@EnableAspectJAutoProxy
public class Example {

	/**
	 * @description SLF4J日志切面
	 */
	@Aspect
	public static class Slf4jAspect extends BaseAspect {

		private final Logger logger = LoggerFactory.getLogger(Slf4jAspect.class);

		protected void info(String format, Object... arguments) {
			logger.info(format, arguments);
		}

		protected void debug(String format, Object... arguments) {
			logger.debug(format, arguments);
		}

		protected void error(String format, Object... arguments) {
			logger.error(format, arguments);
		}
	}

	/**
	 * @description 被注解的bean
	 */
	public static class Calculator {

		/**
		 * If called on a plain new Calculator() instead of the context bean, neither annotation
		 * would take effect.
		 */
		@LogAspect
		public int divide(int a, int b) {
			// A zero b throws ArithmeticException.
			return a / b;
		}

		@ExeTimeAspect
		public int multiply(int a, int b) {
			return a * b;
		}
	}

	public static void main(String[] args) {
		// Needs two integer arguments: a missing one throws ArrayIndexOutOfBoundsException and a
		// non-number throws NumberFormatException.
		int a = Integer.parseInt(args[0]), b = Integer.parseInt(args[1]);
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Example.class, Slf4jAspect.class, Calculator.class)) {
			Calculator calculator = context.getBean(Calculator.class);
			System.out.println("divide: " + calculator.divide(a, b));
			System.out.println("multiply: " + calculator.multiply(a, b));
		}
	}
}
