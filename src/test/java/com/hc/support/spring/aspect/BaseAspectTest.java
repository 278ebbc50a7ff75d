/*
 * Checks that BaseAspect advice logs start and end lines around annotated Calculator calls. A
 * recording subclass keeps each formatted info line. Each test calls the proxied bean from a fresh
 * context and matches the joined lines against a regex.
 */
package com.hc.support.spring.aspect;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.junit.After;
import org.junit.Test;
import org.slf4j.helpers.MessageFormatter;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.hc.support.spring.aspect.example.Example;

/**
 * @description BaseAspect日志测试
 */
public class BaseAspectTest {

	/**
	 * @description 记录日志行的切面
	 */
	@Aspect
	public static class RecordingAspect extends BaseAspect {

		final List<String> lines = new ArrayList<>();

		/**
		 * Formats placeholders at once so the list holds finished text; debug and error output is
		 * dropped, so only info lines are checked.
		 */
		protected void info(String format, Object... arguments) {
			lines.add(MessageFormatter.basicArrayFormat(format, arguments));
		}

		protected void debug(String format, Object... arguments) {
		}

		protected void error(String format, Object... arguments) {
		}
	}

	/**
	 * JUnit builds a new instance per test, so each test gets its own context and list.
	 */
	private final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Example.class, RecordingAspect.class, Example.Calculator.class);

	private final Example.Calculator calculator = context.getBean(Example.Calculator.class);

	private final List<String> lines = context.getBean(RecordingAspect.class).lines;

	@After
	public void close() {
		context.close();
	}

	private void assertLines(String regex) {
		assertTrue(lines.toString(), String.join("\n", lines).matches(regex));
	}

	@Test
	public void logAspectLogsArgumentsAndResult() {
		assertEquals(3, calculator.divide(12, 4));
		// The back-reference \1 requires the end line to repeat the 36-digit randomNumeric of the
		// start line.
		assertLines("log aspect start,randomNumeric:(\\d{36}),methodInfo:Calculator.divide,args:\\[12, 4\\]\n"
				+ "log aspect end,randomNumeric:\\1,methodInfo:Calculator.divide,spendTime:\\d+,args:\\[12, 4\\],result:3");
	}

	@Test
	public void exeTimeAspectLogsSpendTime() {
		assertEquals(15, calculator.multiply(3, 5));
		assertLines("executed time aspect start,randomNumeric:(\\d{36}),methodInfo:Calculator.multiply\n"
				+ "executed time aspect end,randomNumeric:\\1,methodInfo:Calculator.multiply,spendTime:\\d+");
	}

	@Test
	public void exceptionPassesThroughWithoutEndLine() {
		assertThrows(ArithmeticException.class, () -> calculator.divide(1, 0));
		// Because . does not match a newline, this passes only when the start line alone was
		// recorded.
		assertLines("log aspect start,.*");
	}
}
